/*
 * Wraps the DM SDK splash template ad as a UbiX mediation splash adapter. load validates the slot
 * id, takes the requested width, height and optional request id from the mediation config, and
 * asks DMAdSdk for the ad. On load success it stores the ad, reports the data load (with bid price
 * when bidding type is 1) and starts rendering. Render results come back through the same listener
 * as cache success or failure. show attaches the display listener and draws the ad into the given
 * container only once it is ready, mapping the close type to mediation's dismiss type.
 */
package com.bririvan.sdk.adapter.ubix;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.ubimax.api.UMTAdConfig;
import com.ubimax.api.bean.AdnReadyStatus;
import com.ubimax.api.custom.UMTAdnServerConfig;
import com.ubimax.splash.api.UMTCustomSplashAdapter;

import java.util.Map;

/**
 * UbiX开屏adapter
 */

public class UbiXSplashAd extends UMTCustomSplashAdapter {

    private String adnSlotId;
    private String requestId = "";
    /**
     * These stay 0 when the mediation config is null, and are then passed as the template view
     * size.
     */
    private float width = 0;
    private float height = 0;
    private DMTemplateAd templateAd;

    @Override
    public void load(Context context, UMTAdConfig config, UMTAdnServerConfig adnServerConfig) {
        try {
            Logger.debug("UbiX开屏->发起bidding竞价请求");
            if (adnServerConfig != null && !TextUtils.isEmpty(adnServerConfig.getAdnSlotId())) {
                adnSlotId = adnServerConfig.getAdnSlotId();
                if (config != null) {
                    width = config.width;
                    height = config.height;
                    if (config.localMap != null && config.localMap.containsKey("dm_request_id")) {
                        // A non-String value throws ClassCastException, which the catch reports as
                        // load failure -3.
                        requestId = (String) (config.localMap).get("dm_request_id");
                    }
                }
                Logger.debug("UbiX开屏->codeId = " + adnSlotId);
                DMAdConfig dmAdConfig = new DMAdConfig()
                        .setRequestId(requestId)
                        .setTemplateViewSize(width, height)
                        .setCodeId(adnSlotId);
                DMAdSdk.getInstance().loadSplashAdTemplate(context, dmAdConfig, new DMSplashAdListener() {
                    @Override
                    public void onLoadSuccess(DMTemplateAd dmTemplateAd) {
                        if (dmTemplateAd != null) {
                            // Stored before the data-load callback and startRender, so show and
                            // isReady can see the ad as soon as mediation hears of the load.
                            templateAd = dmTemplateAd;
                            if (adnServerConfig.getBiddingType() == 1) {
                                callAdDataLoadSucc(dmTemplateAd.getBidPrice());
                            } else {
                                callAdDataLoadSucc();
                            }
                            // Rendering starts only after data-load success is reported, so that
                            // callback reaches mediation before any render result.
                            dmTemplateAd.startRender();
                        } else {
                            callLoadFail("-1", "广告请求对象为空");
                        }
                    }

                    @Override
                    public void onRenderSuccess(DMTemplateAd dmTemplateAd) {
                        if (adnServerConfig.getBiddingType() == 1) {
                            callAdCacheSucc(dmTemplateAd.getBidPrice());
                        } else {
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
                // Codes used here are -1 for a null ad, -2 for a missing config or slot id, -3 for
                // an exception, and -4 for a show without a ready ad.
                callLoadFail("-2", "广告位Id获取失败");
            }
        } catch (Throwable throwable) {
            Logger.error("UbiX开屏->竞价广告请求异常 : " + throwable);
            callLoadFail("-3", "广告请求异常");
        }
    }

    @Override
    public void show(ViewGroup container) {
        if (templateAd != null && templateAd.isReady()) {
            // The listener is set before showSplashAd, so show, click and close events from this
            // display are forwarded.
            templateAd.setSplashAdListener(new DMTemplateAd.SplashAdListener() {
                @Override
                public void onAdShow() {
                    callAdShow();
                }

                @Override
                public void onAdClick() {
                    callAdClick();
                }

                @Override
                public void onAdClose(int closeType) {
                    // 将关闭类型转换为UMT的dismiss类型
                    if (closeType == 1) {
                        // Close type 1 becomes dismiss type 2. Every other value, for example 0 or
                        // 2, becomes dismiss type 1.
                        setDismissType(2);
                    } else {
                        setDismissType(1);
                    }
                    // The dismiss type is set first, so the mapped value is already in place when
                    // the dismiss is reported.
                    callAdDismiss();
                }
            });
            templateAd.showSplashAd(container);
        } else {
            Logger.error("UbiX开屏->展示失败,templateAd是否为空 : " + (templateAd == null));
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
            // Closing does not clear the field; the ad is released only here, after which isReady
            // answers not ready.
            templateAd = null;
        }
    }
}
