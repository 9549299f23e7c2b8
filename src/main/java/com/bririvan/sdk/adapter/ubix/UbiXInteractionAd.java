/*
 * Wraps the DM SDK interstitial template ad as a UbiX mediation interstitial adapter. load checks
 * the slot id, reads an optional request id and close-dialog flag from the local map, and asks
 * DMAdSdk for the ad. On success it stores the ad, attaches a listener that forwards show, click,
 * close and render results, reports the data load, then starts rendering. The mediation layer
 * therefore sees data-load success before cache success, and show only works once the held ad
 * reports ready. destroy releases the ad and clears the field, after which isReady answers not
 * ready.
 */
package com.bririvan.sdk.adapter.ubix;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.ubimax.api.UMTAdConfig;
import com.ubimax.api.bean.AdnReadyStatus;
import com.ubimax.api.custom.UMTAdnServerConfig;
import com.ubimax.interstitial.api.UMTCustomInterstitialAdapter;

import java.util.Map;

/**
 * UbiX插屏adapter
 */

public class UbiXInteractionAd extends UMTCustomInterstitialAdapter {

    private String adnSlotId;
    /**
     * Defaults used when the local map lacks a key. The fields are not reset at the start of load,
     * so a value from an earlier load on the same instance carries over.
     */
    private String requestId = "";
    private boolean clickCloseDialog = false;

    private DMTemplateAd templateAd;

    @Override
    public void load(Context context, UMTAdConfig config, UMTAdnServerConfig adnServerConfig) {
        try {
            Logger.debug("UbiX插屏->发起bidding竞价请求");
            if (adnServerConfig != null && !TextUtils.isEmpty(adnServerConfig.getAdnSlotId())) {
                adnSlotId = adnServerConfig.getAdnSlotId();
                if (config != null && config.localMap != null) {
                    Map<String, Object> localMap = config.localMap;
                    if (localMap.containsKey("dm_request_id")) {
                        // A non-String value here, or a null close-dialog value below that fails
                        // on unboxing, throws into the catch and is reported as -3.
                        requestId = (String) localMap.get("dm_request_id");
                    }
                    if (localMap.containsKey("dm_interaction_ad_click_close_dialog")) {
                        clickCloseDialog = (Boolean) localMap.get("dm_interaction_ad_click_close_dialog");
                    }
                }
                Logger.debug("UbiX插屏->codeId = " + adnSlotId);
                DMAdConfig dmAdConfig = new DMAdConfig()
                        .setRequestId(requestId)
                        .setCodeId(adnSlotId)
                        .setInteractionAdClickCloseDialog(clickCloseDialog);
                DMAdSdk.getInstance().loadInteractionAdTemplate(context, dmAdConfig, new DMLoadTemplateAdListener() {
                    @Override
                    public void onSuccess(DMTemplateAd dmTemplateAd) {
                        if (dmTemplateAd != null) {
                            templateAd = dmTemplateAd;
                            // The listener is attached before startRender is called further down,
                            // so the render result is forwarded through it as cache success or
                            // failure.
                            templateAd.setTemplateAdListener(new DMTemplateAd.AdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    callAdShow();
                                }

                                @Override
                                public void onAdClick() {
                                    callAdClick();
                                }

                                @Override
                                public void onAdClose() {
                                    callAdDismiss();
                                }

                                @Override
                                public void onRenderSuccess() {
                                    // Bidding type 1 passes the ad's bid price to mediation; any
                                    // other type reports success without a price.
                                    if (adnServerConfig.getBiddingType() == 1){
                                        callAdCacheSucc(templateAd.getBidPrice());
                                    }else{
                                        callAdCacheSucc();
                                    }
                                }

                                @Override
                                public void onRenderFail(int errCode, String errMsg) {
                                    callAdCacheFail(String.valueOf(errCode), errMsg);
                                }
                            });
                            // Data-load success is reported before startRender is called, so
                            // mediation receives it ahead of any render result from this ad.
                            if (adnServerConfig.getBiddingType() == 1){
                                callAdDataLoadSucc(templateAd.getBidPrice());
                            }else{
                                callAdDataLoadSucc();
                            }
                            templateAd.startRender();
                        } else {
                            // A success callback with no ad object is treated as a load failure
                            // with code -1.
                            callLoadFail("-1", "广告请求对象为空");
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        callLoadFail(String.valueOf(errCode), errMsg);
                    }
                });

            } else {
                // Reached when the server config is null or its slot id is empty; no request is
                // sent.
                callLoadFail("-2", "广告位Id获取失败");
            }
        } catch (Throwable throwable) {
            Logger.error("UbiX插屏->广告请求异常 : " + throwable);
            callLoadFail("-3", "广告请求异常");
        }
    }

    @Override
    public void show(Activity activity) {
        // The ad must exist and report ready. Otherwise, including after destroy, a show error -4
        // is raised.
        if (templateAd != null && templateAd.isReady()) {
            templateAd.showInteractionAd(activity);
        } else {
            Logger.error("UbiX插屏->广告渲染成功,但是未准备好,展示失败 " + (templateAd != null));
            callAdShowError("-4", "广告已过期");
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
            // Clearing the field makes later isReady calls answer not ready and later show calls
            // fail with -4.
            templateAd = null;
        }
    }
}
