/*
 * Wraps the DM SDK reward video template ad as a UbiX mediation reward adapter. load validates the
 * slot id, copies request id, third-party user id and extra data from the local map, and requests
 * the ad with a fixed reward time. Load and render results arrive through one DMRewardAdListener
 * and are forwarded as data-load and cache callbacks, with the bid price when bidding type is 1.
 * The playback listener is attached only in show, just before the video is played. The held ad is
 * cleared on close, completion or skip, so it is not reported ready again.
 */
package com.bririvan.sdk.adapter.ubix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.ubimax.api.UMTAdConfig;
import com.ubimax.api.bean.AdnReadyStatus;
import com.ubimax.api.custom.UMTAdnServerConfig;
import com.ubimax.reward.api.UMTCustomRewardAdapter;

import java.util.Map;

/**
 * UbiX激励视频adapter
 */

public class UbiXRewardVideoAd extends UMTCustomRewardAdapter {

    private String adnSlotId;
    /**
     * These default to empty strings and are not reset per load, so values from an earlier load on
     * the same instance carry over when a key is absent.
     */
    private String thirdUserId = "";
    private String extraData = "";
    private String requestId = "";
    /**
     * Stays 30: nothing in this class changes it, and the local map is not read for it.
     */
    private int rewardTime = 30;

    private DMTemplateAd templateAd;

    @Override
    public void load(Context context, UMTAdConfig config, UMTAdnServerConfig adnServerConfig) {
        try {
            Logger.debug("UbiX激励视频->发起bidding竞价请求");
            if (adnServerConfig != null && !TextUtils.isEmpty(adnServerConfig.getAdnSlotId())) {
                adnSlotId = adnServerConfig.getAdnSlotId();
                if (config != null && config.localMap != null) {
                    Map<String, Object> localMap = config.localMap;
                    if (localMap.containsKey("dm_request_id")) {
                        requestId = (String) localMap.get("dm_request_id");
                    }
                    if (localMap.containsKey("dm_third_user_id")) {
                        thirdUserId = (String) localMap.get("dm_third_user_id");
                    }
                    if (localMap.containsKey("dm_extra_data")) {
                        extraData = (String) localMap.get("dm_extra_data");
                    }
                }
                Logger.debug("UbiX激励视频->codeId: " + adnSlotId + " , rewardTime: " + rewardTime + " ,userId: " + thirdUserId);
                DMAdConfig dmAdConfig = new DMAdConfig()
                        .setRequestId(requestId)
                        .setCodeId(adnSlotId)
                        .setThirdUserId(thirdUserId)
                        .setExtraData(extraData)
                        .setRewardTime(rewardTime);
                DMAdSdk.getInstance().loadRewardVideoAdTemplate(context, dmAdConfig, new DMRewardAdListener() {
                    @Override
                    public void onLoadSuccess(DMTemplateAd dmTemplateAd) {
                        // Assigned before the null check, so a null result also clears any ad held
                        // from a previous load.
                        templateAd = dmTemplateAd;
                        if (dmTemplateAd != null) {
                            if (adnServerConfig.getBiddingType() == 1){
                                callAdDataLoadSucc(templateAd.getBidPrice());
                            }else{
                                callAdDataLoadSucc();
                            }
                        } else {
                            callLoadFail("-1", "广告请求对象为空");
                        }
                    }

                    @Override
                    public void onRenderSuccess(DMTemplateAd dmTemplateAd) {
                        // Uses the ad passed to this callback rather than the field, so the price
                        // comes from the ad that finished rendering.
                        if (adnServerConfig.getBiddingType() == 1){
                            callAdCacheSucc(dmTemplateAd.getBidPrice());
                        }else {
                            callAdCacheSucc();
                        }
                    }

                    @Override
                    public void onLoadFail(int errCode, String errMsg) {
                        callLoadFail(String.valueOf(errCode), errMsg);
                    }

                    @Override
                    public void onRenderFail(int errCode, String errMsg) {
                        callAdCacheFail(String.valueOf(errCode), errMsg);
                    }
                });
            } else {
                // A missing config or empty slot id shares code -1 with the null-ad case;
                // exceptions use -2.
                callLoadFail("-1", "广告位Id获取失败");
            }
        } catch (Throwable throwable) {
            Logger.error("UbiX激励视频->广告请求异常 : " + throwable);
            callLoadFail("-2", "广告请求异常");
        }
    }

    @Override
    public void show(Activity activity) {
        // When the ad is missing or not ready, this method returns without calling any mediation
        // callback.
        if (templateAd != null && templateAd.isReady()) {
            // Set here rather than at load, and before showRewardVideoAd below, so playback events
            // from this display reach the adapter.
            templateAd.setRewardAdListener(new DMTemplateAd.RewardAdListener() {
                @Override
                public void onAdShow() {
                    // A show event is also reported to mediation as the start of the video.
                    callAdShow();
                    callVideoStart();
                }

                @Override
                public void onAdClick() {
                    callAdClick();
                }

                @Override
                public void onAdClose() {
                    // Clearing the field makes isReady answer not ready and stops a second show of
                    // the same ad; destroy then has nothing to release.
                    templateAd = null;
                    callAdDismiss();
                }

                @Override
                public void onVideoError() {

                }

                @Override
                public void onVideoComplete() {
                    templateAd = null;
                    callVideoComplete();
                }

                @Override
                public void onRewardArrived(boolean verify, int rewardType, Bundle extra) {
                    // Reward is reported whenever this fires; verify, rewardType and extra are not
                    // passed on.
                    callRewardVerify();
                }

                @Override
                public void onSkipVideo() {
                    templateAd = null;
                    callVideoSkip();
                }
            });
            templateAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public AdnReadyStatus isReady() {
        if (templateAd != null) {
            if (templateAd.isReady()) {
                return AdnReadyStatus.ADN_READY;
            }
        }
        return AdnReadyStatus.ADN_NOT_READY;
    }

    @Override
    public void destroy() {
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }
}
