/*
 * Adapts a banner template ad from DMAdSdk to the mediation framework's custom banner adapter
 * contract. load checks the slot id, reads the request id, dislike flag and template size from the
 * ad config, and requests a template ad. On success it stores the ad in templateAd, reports load
 * success, attaches show, click, render and dislike listeners, and starts rendering. Render
 * success or failure is reported separately as cache success or failure. getBannerView and isReady
 * expose the ad only once it reports ready, and destroy releases the ad and clears templateAd,
 * which every other method checks first.
 */
package com.bririvan.sdk.adapter.ubix;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.ubimax.api.UMTAdConfig;
import com.ubimax.api.bean.AdnReadyStatus;
import com.ubimax.api.custom.UMTAdnServerConfig;
import com.ubimax.banner.api.UMTCustomBannerAdapter;

public class UbiXBannerAd extends UMTCustomBannerAdapter {

    /**
     * Set only in the load success callback and cleared by destroy; while it is null nothing can
     * be shown.
     */
    public DMTemplateAd templateAd;
    public String adSlotId;
    /**
     * These fields are assigned only when a matching key is present, so a second load on the same
     * instance keeps earlier values for absent keys.
     */
    public String requestId = "";
    public boolean closeDislikeDialog = false;
    /**
     * Template size as adConfig supplies it; both stay 0 when adConfig is null.
     */
    public float templateWidth = 0;
    public float templateHeight = 0;

    @Override
    public void load(final Context context, UMTAdConfig adConfig, final UMTAdnServerConfig serverConfig) {
        try {
            Logger.debug("UbiX-Banner->发起bidding竞价请求");
            // A missing server config or empty slot id fails with -2 before any request is made.
            if (serverConfig == null || TextUtils.isEmpty(serverConfig.getAdnSlotId())) {
                callLoadFail("-2", "广告位Id获取失败");
                return;
            }
            adSlotId = serverConfig.getAdnSlotId();

            if (adConfig != null) {
                templateWidth = adConfig.width;
                templateHeight = adConfig.height;
                if (adConfig.localMap != null) {
                    if (adConfig.localMap.containsKey("dm_request_id")) {
                        // These casts are unchecked: a value of another type throws
                        // ClassCastException, and a null Boolean throws when unboxed; both reach
                        // the catch below and report -3.
                        requestId = (String) adConfig.localMap.get("dm_request_id");
                    }
                    if (adConfig.localMap.containsKey("dm_close_dislike_dialog")) {
                        closeDislikeDialog = (Boolean) adConfig.localMap.get("dm_close_dislike_dialog");
                    }
                }
            }

            Logger.debug("UbiX-Banner->codeId = " + adSlotId);
            DMAdConfig config = new DMAdConfig()
                    .setRequestId(requestId)
                    .setCodeId(adSlotId)
                    .setCloseDislikeDialog(closeDislikeDialog)
                    .setTemplateViewSize(templateWidth, templateHeight);
            DMAdSdk.getInstance().loadBannerAdTemplate(context, config, new DMLoadTemplateAdListener() {

                @Override
                public void onSuccess(DMTemplateAd ad) {
                    if (ad != null) {
                        templateAd = ad;
                        // Bidding type 1 passes the ad's bid price as a one-element array, for
                        // example a price of 150 becomes {150}; any other type passes an empty
                        // array.
                        if (serverConfig.getBiddingType() == 1) {
                            callAdDataLoadSucc(new long[]{templateAd.getBidPrice()});
                        } else {
                            callAdDataLoadSucc(new long[0]);
                        }
                        // Listeners are attached before startRender below, so render callbacks
                        // already have a listener to reach.
                        ad.setTemplateAdListener(new DMTemplateAd.AdListener() {

                            @Override
                            public void onAdShow() {
                                callAdShow();
                            }

                            @Override
                            public void onAdClick() {
                                callAdClick();
                            }

                            @Override
                            public void onRenderSuccess() {
                                Logger.debug("UbiX-Banner->广告渲染成功");
                                // Load success above only means the ad data arrived; cache success
                                // is reported here after rendering, using the same price rule.
                                if (serverConfig.getBiddingType() == 1) {
                                    callAdCacheSucc(new long[]{templateAd.getBidPrice()});
                                } else {
                                    callAdCacheSucc(new long[0]);
                                }
                            }

                            @Override
                            public void onRenderFail(int code, String msg) {
                                Logger.error("UbiX-Banner->广告渲染失败");
                                callAdCacheFail(String.valueOf(code), msg);
                            }
                        });
                        ad.setDislikeAdListener(new DMTemplateAd.DislikeAdListener() {

                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onClose() {

                            }

                            @Override
                            public void onItemClick(int position, String itemStr) {
                                // Choosing any dislike item removes the rendered view from its
                                // parent and reports dismissal; nothing happens if the ad or its
                                // view is gone.
                                if (templateAd != null) {
                                    View templateView = templateAd.getTemplateView();
                                    if (templateView != null) {
                                        ViewUtils.removeFromParent(templateView);
                                        callAdDismiss();
                                    }
                                }
                            }
                        });
                        ad.startRender();
                    } else {
                        // A success callback with a null ad is reported as a load failure with -1.
                        callLoadFail("-1", "广告请求对象为空");
                    }
                }

                @Override
                public void onFailed(int errCode, String msg) {
                    callLoadFail(String.valueOf(errCode), msg);
                }
            });

        } catch (Throwable e) {
            // Exceptions from the listener callbacks reach this catch only if those callbacks run
            // before load returns.
            Logger.error("UbiX-Banner->广告请求异常 : " + e);
            callLoadFail("-3", "广告请求失败");
        }
    }

    @Override
    public View getBannerView() {
        // Returns null until templateAd exists and reports ready.
        if (templateAd != null && templateAd.isReady()) {
            return templateAd.getTemplateView();
        }
        return null;
    }

    @Override
    public AdnReadyStatus isReady() {
        return templateAd != null && templateAd.isReady() ? AdnReadyStatus.ADN_READY : AdnReadyStatus.ADN_NOT_READY;
    }

    @Override
    public void destroy() {
        // Clearing the field makes isReady report not ready and getBannerView return null
        // afterwards; a second destroy does nothing.
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }

}
