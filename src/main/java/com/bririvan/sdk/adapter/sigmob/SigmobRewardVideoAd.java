/*
 * Adapts a DM template reward video to the Windmill custom reward adapter. loadAd reads the
 * placement id from the server map, and optional request id, user id, extra data and reward time
 * from the maps. It builds a DMAdConfig and asks DMAdSdk to load. The loaded DMTemplateAd is kept
 * in templateAd, and showAd, isReady, notifyBiddingResult, getChannelObject and destroyAd all act
 * on that field. The bid is reported on load and load success on render, so Windmill sees a price
 * before the ad counts as loaded. templateAd is cleared on close, completion, skip or destroy,
 * after which isReady returns false.
 */
package com.bririvan.sdk.adapter.sigmob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bririvan.sdk.adapter.DMAdapterUtils;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomRewardAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class SigmobRewardVideoAd extends WMCustomRewardAdapter {

    //SDK参数
    public String codeId;

    //模板广告
    public DMTemplateAd templateAd;

    //其他传参配置参数  dm_third_user_id dm_extra_data
    public String thirdUserId = "";
    /**
     * These strings stay empty unless localExtra holds the matching key, so the config setters
     * receive "" rather than null when a key is absent.
     */
    public String extraData = "";
    public String requestId = "";
    /**
     * Used unchanged when the server custom params carry no dm_reward_time.
     */
    public int rewardTime = 30;

    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serviceExtra) {
        try {
            Logger.info("Sigmob-激励视频->发起bidding竞价请求,serverExtra =" + (serviceExtra == null ? "" : serviceExtra.toString()) + " ,\nlocalExtra = " + (localExtra == null ? "" : localExtra.toString()));
            // A null or empty server map fails at once with code -2, before any key is read.
            if (serviceExtra == null || serviceExtra.size() <= 0) {
                callLoadFail(new WMAdapterError(-2, "服务器配置为空"));
            } else {
                codeId = (String) serviceExtra.get("placementId");
                // isEmpty covers both a missing key (null) and an empty string. A non-String value
                // would already have thrown at the cast and ended in the -3 failure below.
                if (TextUtils.isEmpty(codeId)) {
                    callLoadFail(new WMAdapterError(-1, "广告位Id获取失败"));
                } else {
                    //自定义参数获取--激励时长
                    Map<String, Object> customParams = DMAdapterUtils.getSigmobCustomParams(serviceExtra);
                    if (customParams != null && customParams.containsKey("dm_reward_time")) {
                        // The cast unboxes an Integer. A value stored as another type, such as the
                        // string "30", throws ClassCastException, which the outer catch turns into
                        // load failure -3.
                        rewardTime = (int) customParams.get("dm_reward_time");
                    }
                    // Each key is checked separately, so an absent key leaves its field at its
                    // default.
                    if (localExtra != null && localExtra.size() > 0) {
                        if (localExtra.containsKey("dm_request_id")) {
                            requestId = (String) localExtra.get("dm_request_id");
                        }
                        if (localExtra.containsKey("dm_third_user_id")) {
                            thirdUserId = (String) localExtra.get("dm_third_user_id");
                        }
                        if (localExtra.containsKey("dm_extra_data")) {
                            extraData = (String) localExtra.get("dm_extra_data");
                        }
                    }
                    Logger.info("Sigmob-激励视频->codeId: " + codeId + " , rewardTime: " + rewardTime + " ,userId: " + thirdUserId);
                    //拼凑SDK需要的参数，调取加载模板激励视频广告方法
                    DMAdConfig dmAdConfig = new DMAdConfig()
                            .setRequestId(requestId)
                            .setCodeId(codeId)
                            .setThirdUserId(thirdUserId)
                            .setExtraData(extraData)
                            .setRewardTime(rewardTime);
                    DMAdSdk.getInstance().loadRewardVideoAdTemplate(context, dmAdConfig, new DMRewardAdListener() {
                        @Override
                        public void onLoadSuccess(DMTemplateAd templateAd) {
                            //并挂载场景实例对象
                            SigmobRewardVideoAd.this.templateAd = templateAd;
                            // String concatenation turns the DM price into text, and the bid is
                            // reported in CNY as soon as the ad loads, before rendering ends.
                            callLoadBiddingSuccess(new BidPrice(templateAd.getBidPrice() + "", BidPrice.CNY));
                        }

                        @Override
                        public void onRenderSuccess(DMTemplateAd bindSdkObject) {
                            // Windmill is told the ad is loaded only after DM finishes rendering
                            // it.
                            callLoadSuccess();
                        }

                        @Override
                        public void onLoadFail(int code, String errMsg) {
                            // Load and render failures both reach Windmill as a load failure
                            // carrying DM's own code and message.
                            callLoadFail(new WMAdapterError(code, errMsg));
                        }

                        @Override
                        public void onRenderFail(int code, String errMsg) {
                            callLoadFail(new WMAdapterError(code, errMsg));
                        }
                    });
                }
            }
        } catch (Throwable e) {
            Logger.error("Sigmob-激励视频->广告请求异常 : " + e);
            // This catch also covers cast errors from the extra maps, reporting them as code -3.
            callLoadFail(new WMAdapterError(-3, "广告请求失败"));
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> showId, Map<String, Object> map) {
        // Without a held, ready ad, nothing is shown and no Windmill callback is made.
        if (templateAd != null && templateAd.isReady()) {
            templateAd.setRewardAdListener(new DMTemplateAd.RewardAdListener() {
                @Override
                public void onAdShow() {
                    callVideoAdShow();
                }

                @Override
                public void onAdClick() {
                    callVideoAdClick();
                }

                @Override
                public void onAdClose() {
                    // Clearing the ad here makes isReady false, so a closed ad cannot be shown
                    // again.
                    templateAd = null;
                    callVideoAdClosed();
                }

                @Override
                public void onVideoError() {
                    // A playback error keeps templateAd, unlike close, completion and skip.
                    callVideoAdPlayError(new WMAdapterError(-1, "播放失败"));
                }

                @Override
                public void onVideoComplete() {
                    templateAd = null;
                    callVideoAdPlayComplete();
                }

                @Override
                public void onSkipVideo() {
                    templateAd = null;
                    callVideoAdSkipped();
                }

                @Override
                public void onRewardArrived(boolean rewardValid, int i, Bundle extraInfo) {
                    // Only rewardValid is forwarded; the int and the extra bundle are dropped.
                    callVideoAdReward(rewardValid);
                }
            });
            //展示广告
            templateAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public boolean isReady() {
        return templateAd != null && templateAd.isReady();
    }

    @Override
    public void notifyBiddingResult(boolean isWin, String secondPrice, Map<String, Object> lossExtra) {
        // The super call runs first. DM is told the result only while an ad is held, so nothing is
        // sent after a failed load or after destroyAd.
        super.notifyBiddingResult(isWin, secondPrice, lossExtra);
        Logger.info("Sigmob-激励视频->竞价是否成功 : " + isWin + " , price : " + secondPrice);
        if (templateAd != null) {
            //竞价成功
            if (isWin) {
                // Both outcomes pass the ad's own bid price, not secondPrice. A loss is reported
                // with BUY_THROUGH_OTHER_CHANNEL as its reason.
                templateAd.biddingSuccess(templateAd.getBidPrice());
            } else {
                //竞价失败
                templateAd.biddingFailed(templateAd.getBidPrice(), DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
            }
        }
    }

    @Override
    public Object getChannelObject() {
        // Returns the DM ad info while an ad is held and falls back to the parent's object
        // otherwise.
        return templateAd != null ? templateAd.getDMAdInfo() : super.getChannelObject();
    }

    @Override
    public void destroyAd() {
        if (templateAd != null) {
            // destroy runs before the reference is dropped, so the DM ad is released and later
            // calls see no ad.
            templateAd.destroy();
            templateAd = null;
        }
    }
}
