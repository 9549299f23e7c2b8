/*
 * Bridges the GroMore mediation reward video loader to DMAdSdk's template reward video. load takes
 * the slot id from the config and optional request id, user id, extra data and reward time from
 * the slot's extra map, then asks DMAdSdk to load. Load success is reported as soon as the ad
 * arrives, and a later render success reports the video as cached. The reward listener is attached
 * only when showAd runs. It forwards show, click, error, reward, close, complete and skip events.
 * Close, complete and skip clear the stored ad, so it is not reported ready again.
 */
package com.bririvan.sdk.adapter.gromore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import java.util.HashMap;
import java.util.Map;

/**
 * 激励视频 Adapter
 */
public class GMRewardVideoAd extends MediationCustomRewardVideoLoader {
    /**
     * Slot id copied from the config on each load and sent as the code id.
     */
    public String codeId;
    /**
     * Set in onLoadSuccess, and cleared on close, complete, skip or destroy. While it is null,
     * showAd does nothing and bid results are ignored.
     */
    public DMTemplateAd templateAd;
    /**
     * These fields keep their values across loads; only keys present in a later extra map
     * overwrite them.
     */
    public String thirdUserId = "";
    public String extraData = "";
    public String requestId = "";
    /**
     * Used when the extra map has no dm_reward_time, so a request with no extras asks for 30.
     */
    public int rewardTime = 30; //奖励时长

    /**
     * 加载广告
     *
     * @param context  上下文
     * @param adSlot   广告位配置
     * @param config   下发的相关配置
     */
    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config) {
        try {
            Logger.debug("GroMore激励视频->发起bidding竞价请求," +
                    "config =" + (config == null ? "" : config.toString()) + " ,\n" +
                    "adSlot = " + (adSlot == null ? "" : adSlot.toString()));

            // A missing config or an empty slot id ends the load with code -1 before any request.
            if (config == null || TextUtils.isEmpty(config.getADNNetworkSlotId())) {
                callLoadFail(-1, "广告位Id获取失败");
                return;
            }

            codeId = config.getADNNetworkSlotId();

            if (adSlot != null) {
                IMediationAdSlot mediationAdSlot = adSlot.getMediationAdSlot();
                if (mediationAdSlot != null) {
                    Map<String, Object> extraObject = mediationAdSlot.getExtraObject();
                    if (extraObject != null && !extraObject.isEmpty()) {
                        if (extraObject.containsKey("dm_request_id")) {
                            requestId = (String) extraObject.get("dm_request_id");
                        }
                        if (extraObject.containsKey("dm_third_user_id")) {
                            thirdUserId = (String) extraObject.get("dm_third_user_id");
                        }
                        if (extraObject.containsKey("dm_extra_data")) {
                            extraData = (String) extraObject.get("dm_extra_data");
                        }
                        if (extraObject.containsKey("dm_reward_time")) {
                            // The value must be an Integer; null or another type throws, and the
                            // catch below turns that into load failure -2.
                            rewardTime = (int) extraObject.get("dm_reward_time");
                        }
                    }
                }
            }

            Logger.debug("GroMore激励视频->codeId: " + codeId + " , rewardTime: " + rewardTime + " ,userId: " + thirdUserId);
            DMAdConfig dmAdConfig = new DMAdConfig().setRequestId(requestId).setCodeId(codeId).setThirdUserId(thirdUserId).setExtraData(extraData).setRewardTime(rewardTime);

            // Every outcome reaches the mediation layer through these callbacks; load itself
            // reports nothing on the success path.
            DMAdSdk.getInstance().loadRewardVideoAdTemplate(context, dmAdConfig, new DMRewardAdListener() {
                @Override
                public void onLoadFail(int i, String s) {
                    callLoadFail(i, s);
                }

                @Override
                public void onLoadSuccess(DMTemplateAd templateAd) {
                    GMRewardVideoAd.this.templateAd = templateAd;
                    // When getBiddingType returns 1, success carries the ad's bid price; any other
                    // value reports success with no price.
                    if (isClientBidding()){
                        callLoadSuccess(GMRewardVideoAd.this.templateAd.getBidPrice());
                    } else {
                        callLoadSuccess();
                    }
                }

                @Override
                public void onRenderSuccess(DMTemplateAd templateAd) {
                    // Load success was already sent in onLoadSuccess. Render success adds only the
                    // video-cached signal.
                    callAdVideoCache();
                }

                @Override
                public void onRenderFail(int i, String s) {
                    // A render failure arriving after onLoadSuccess is still reported as a load
                    // failure.
                    callLoadFail(i, s);
                }
            });
        } catch (Throwable throwable) {
            Logger.error("GroMore激励视频->广告请求异常 : " + throwable);
            // Any throwable from reading extras or calling the SDK becomes load failure -2.
            callLoadFail(-2, "广告请求失败");
        }
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity) {
        // When the ad is absent or not ready, nothing happens and nothing is logged.
        if (templateAd != null && templateAd.isReady()) {
            // The listener is attached here rather than at load, so playback events are forwarded
            // only for ads that showAd has passed to showRewardVideoAd.
            templateAd.setRewardAdListener(new DMTemplateAd.RewardAdListener() {
                @Override
                public void onAdShow() {
                    callRewardVideoAdShow();
                }

                @Override
                public void onAdClick() {
                    callRewardVideoAdClick();
                }

                @Override
                public void onAdClose() {
                    // Clearing the ad before notifying means isReadyCondition no longer reports it
                    // ready, and a repeated showAd does nothing.
                    templateAd = null;
                    callRewardVideoAdClosed();
                }

                @Override
                public void onVideoError() {
                    callRewardVideoError();
                }

                @Override
                public void onVideoComplete() {
                    templateAd = null;
                    callRewardVideoComplete();
                }

                @Override
                public void onRewardArrived(boolean b, int i, Bundle bundle) {
                    // The reward item is built from the callback: verification comes from the
                    // boolean argument, the amount is always 0 and the name is always null.
                    callRewardVideoRewardVerify(new MediationRewardItem() {
                        @Override
                        public float getAmount() {
                            return 0;
                        }

                        @Override
                        public String getRewardName() {
                            return null;
                        }

                        @Override
                        public boolean rewardVerify() {
                            return b;
                        }

                        @Override
                        public Map<String, Object> getCustomData() {
                            // Each bundle entry is copied into a new map under the same key. A
                            // null bundle gives null rather than an empty map.
                            if (bundle != null){
                                Map<String, Object> extra = new HashMap<>();
                                for (String key : bundle.keySet()) {
                                    extra.put(key, bundle.get(key));
                                }
                                return extra;
                            }
                            return null;
                        }
                    });
                }

                @Override
                public void onSkipVideo() {
                    // A skip clears the ad and sends both a skipped event and a closed event, so
                    // the mediation layer sees the ad close.
                    templateAd = null;
                    callRewardVideoSkippedVideo();
                    callRewardVideoAdClosed();
                }
            });

            templateAd.showRewardVideoAd(activity);
        }
    }

    /**
     * 判断广告是否准备好的条件
     * 广告已准备好时返回 AD_IS_READY，否则交由父类判断
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (templateAd != null && templateAd.isReady()){
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return super.isReadyCondition();
    }

    /**
     * Bidding竞价结果回调
     * @param isWin : 广告是否竞价成功
     * @param price : 竞价成功后广告实际获胜价格
     * @param reason : 广告竞价失败原因
     * @param extra : 广告竞价结果回调扩展字段
     */
    @Override
    public void receiveBidResult(boolean isWin, double price, int reason, Map<String, Object> extra) {
        super.receiveBidResult(isWin, price, reason, extra);
        // Reasons 1 and 2 are logged with fixed text, and any other reason is logged as its
        // number.
        Logger.debug("GroMore激励视频->竞价是否成功 : " + isWin + " ," +
                "获胜价格 : " + price + " ," +
                "失败原因 : " + (reason == 1 ? "价格较低" : reason == 2 ? "广告返回超时" : reason));

        // After close, complete or skip the field is null, so a bid result arriving then is not
        // passed to the ad.
        if (templateAd != null) {
            // The ad's own bid price is reported back in both cases. A loss always uses
            // BUY_THROUGH_OTHER_CHANNEL.
            long bidPrice = templateAd.getBidPrice();
            if (isWin) {
                templateAd.biddingSuccess(bidPrice);
            } else {
                templateAd.biddingFailed(bidPrice, DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
            }
        }
    }

    public boolean isClientBidding(){
        // Only bidding type 1 makes load success carry a price.
        return getBiddingType() == 1;
    }

    /**
     * 在广告移除时会被调用，可在该方法中释放广告占用的资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (templateAd != null){
            templateAd.destroy();
            // Once cleared, isReadyCondition falls back to the superclass.
            templateAd = null;
        }
    }
}
