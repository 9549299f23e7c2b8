/*
 * Loads a DM template splash ad for the Windmill custom splash adapter and forwards its show,
 * click and close events. loadAd takes placementId from the server map, and an optional request id
 * and template view width and height from the local map, then asks DMAdSdk to load. When the ad
 * loads, it starts rendering and its bid is reported; render success then reports load success.
 * showAd, isReady, notifyBiddingResult, getChannelObject and destroyAd all act on the held
 * templateAd. Closing the ad does not clear that field; only destroyAd does.
 */
package com.bririvan.sdk.adapter.sigmob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomSplashAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

/**
 * Bridges the Windmill custom splash adapter to the DM template splash ad. templateAd is set
 * when the ad loads, before the bid is reported.
 */
public class SigmobSplashAd extends WMCustomSplashAdapter {

    //SDK参数
    public String codeId;

    //模板广告
    public DMTemplateAd templateAd;

    //其他传参配置参数 requestId
    public String requestId = "";
    /**
     * The width and height stay 0 unless localExtra holds dm_splash_width or dm_splash_height, and
     * are passed to setTemplateViewSize as they are.
     */
    public float templateViewWidth = 0;
    public float templateViewHeight = 0;

    @Override
    public void loadAd(Context context, ViewGroup viewGroup, Map<String, Object> localExtra, Map<String, Object> serviceExtra) {
        try {
            Logger.info("Sigmob-开屏->发起bidding竞价请求,serverExtra =" + (serviceExtra == null ? "" : serviceExtra.toString()) + " ,\nlocalExtra = " + (localExtra == null ? "" : localExtra.toString()));
            // A null or empty server map fails at once with code -2.
            if (serviceExtra == null || serviceExtra.size() <= 0) {
                callLoadFail(new WMAdapterError(-2, "服务器配置为空"));
            } else {
                codeId = (String) serviceExtra.get("placementId");
                // A missing or empty placementId fails with code -1, and DMAdSdk is never called.
                if (TextUtils.isEmpty(codeId)) {
                    callLoadFail(new WMAdapterError(-1, "广告位Id获取失败"));
                } else {
                    if (localExtra != null && localExtra.size() > 0) {
                        if (localExtra.containsKey("dm_request_id")) {
                            requestId = (String) localExtra.get("dm_request_id");
                        }
                        //dm_splash_width
                        if (localExtra.containsKey("dm_splash_width")) {
                            // The cast needs a Float. A Double such as 1080.0 or an Integer such
                            // as 1080 throws ClassCastException, which the catch below turns into
                            // failure -3.
                            templateViewWidth = (float) localExtra.get("dm_splash_width");
                        }
                        //dm_splash_height
                        if (localExtra.containsKey("dm_splash_height")) {
                            templateViewHeight = (float) localExtra.get("dm_splash_height");
                        }
                    }
                    Logger.info("Sigmob-开屏->codeId = " + codeId);
                    //拼凑SDK需要的参数，调取加载模板开屏广告方法
                    DMAdConfig dmAdConfig = new DMAdConfig()
                            .setRequestId(requestId)
                            .setTemplateViewSize(templateViewWidth, templateViewHeight)
                            .setCodeId(codeId);
                    DMAdSdk.getInstance().loadSplashAdTemplate(context, dmAdConfig, new DMSplashAdListener() {
                        @Override
                        public void onLoadSuccess(DMTemplateAd templateAd) {
                            // Rendering starts as soon as the ad loads, and the bid is reported at
                            // once. templateAd is held first so notifyBiddingResult can reach DM
                            // before rendering finishes.
                            SigmobSplashAd.this.templateAd = templateAd;
                            templateAd.startRender();
                            // The DM price is turned into text by concatenation and reported in
                            // CNY.
                            callLoadBiddingSuccess(new BidPrice(templateAd.getBidPrice() + "", BidPrice.CNY));
                        }

                        @Override
                        public void onRenderSuccess(DMTemplateAd bindSdkObject) {
                            //并挂载场景实例对象
                            SigmobSplashAd.this.templateAd = bindSdkObject;
                            callLoadSuccess();
                        }

                        @Override
                        public void onLoadFail(int code, String errMsg) {
                            // Load and render failures both surface as a Windmill load failure
                            // with DM's code and message.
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
            Logger.error("Sigmob-开屏->广告请求异常 : " + e);
            // Any throwable, including the cast errors above, becomes load failure -3.
            callLoadFail(new WMAdapterError(-3, "广告请求失败"));
        }
    }

    @Override
    public void showAd(Activity activity, ViewGroup splashContainer, Map<String, Object> map) {
        // Showing needs both a held ad and DM reporting it ready; otherwise the else branch
        // reports an error.
        if (templateAd != null && templateAd.isReady()) {
            templateAd.setSplashAdListener(new DMTemplateAd.SplashAdListener() {
                @Override
                public void onAdShow() {
                    callSplashAdShow();
                }

                @Override
                public void onAdClick() {
                    callSplashAdClick();
                }

                @Override
                public void onAdClose(int closeType) {
                    // closeType is not passed on, and templateAd stays held after closing.
                    callSplashAdClosed();
                }
            });
            //展示广告
            templateAd.showSplashAd(splashContainer);
        } else {
            // A missing or unready ad is reported to Windmill as show error -6.
            callSplashAdShowError(new WMAdapterError(-6, "广告已过期"));
        }
    }

    @Override
    public boolean isReady() {
        return templateAd != null && templateAd.isReady();
    }

    @Override
    public void notifyBiddingResult(boolean isWin, String secondPrice, Map<String, Object> lossExtra) {
        // DM is told the result only while templateAd is held. A win and a loss both send the ad's
        // own bid price, and a loss uses BUY_THROUGH_OTHER_CHANNEL.
        super.notifyBiddingResult(isWin, secondPrice, lossExtra);
        Logger.info("Sigmob-开屏->竞价是否成功 : " + isWin + " , price : " + secondPrice);
        if (templateAd != null) {
            //竞价成功
            if (isWin) {
                templateAd.biddingSuccess(templateAd.getBidPrice());
            } else {
                //竞价失败
                templateAd.biddingFailed(templateAd.getBidPrice(), DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
            }
        }
    }

    @Override
    public Object getChannelObject() {
        // Returns the DM ad info while an ad is held, and the parent's object otherwise, logging
        // each case.
        if (templateAd != null) {
            DMAdInfo dmAdInfo = templateAd.getDMAdInfo();
            Logger.info("Sigmob-开屏->返回自定义广告素材: " + dmAdInfo);
            return dmAdInfo;
        } else {
            Logger.error("Sigmob-开屏->返回自定义广告素材失败");
            return super.getChannelObject();
        }
    }

    @Override
    public void destroyAd() {
        Logger.error("Sigmob-开屏->开始执行销毁");
        // destroy runs before the reference is cleared, so isReady and showAd see no ad
        // afterwards.
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }
}
