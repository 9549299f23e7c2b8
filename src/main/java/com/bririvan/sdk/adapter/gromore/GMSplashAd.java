/*
 * Bridges the GroMore mediation splash loader to DMAdSdk's template splash ad. load reads the slot
 * id from the config, and reads the accepted image width and height and the media extra from the
 * AdSlot. It passes these to DMAdSdk, with the media extra used as the request id. When the ad
 * arrives, load starts rendering and reports success right away without waiting for the render
 * result. A later render failure is still reported as a load failure. showAd attaches a splash
 * listener and places the ad into the given container; bid results and destroy act on the same
 * stored ad.
 */
package com.bririvan.sdk.adapter.gromore;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;

import java.util.Map;

/**
 * 开屏广告 Adapter
 */
public class GMSplashAd extends MediationCustomSplashLoader {
    /**
     * Slot id copied from the config on each load and sent as the code id.
     */
    public String codeId;
    public String mediaExtra = "";
    /**
     * Sizes stay 0 unless the slot gives a positive pixel value; a width of 0 or less leaves the
     * width at 0 in the config.
     */
    public float templateViewWidth = 0;
    public float templateViewHeight = 0;

    /**
     * Set in onLoadSuccess and cleared in onDestroy; null means showAd only logs an error.
     */
    public DMTemplateAd templateAd;

    /**
     * 加载广告
     *
     * @param adSlot   广告位配置
     * @param config   下发的相关配置
     * @param context  上下文
     */
    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config) {

        try {
            Logger.debug("GroMore开屏->发起bidding竞价请求," +
                    "config =" + (config == null ? "" : config.toString()) + " ,\n" +
                    "adSlot = " + (adSlot == null ? "" : adSlot.toString()));

            // A missing config or an empty slot id ends the load with code -1 before any request.
            if (config == null || TextUtils.isEmpty(config.getADNNetworkSlotId())) {
                callLoadFail(-1, "广告位Id获取失败");
                return;
            }

            codeId = config.getADNNetworkSlotId();

            if (adSlot != null) {
                int width = adSlot.getImgAcceptedWidth();
                if (width > 0){
                    // The slot size arrives in pixels and is converted with OpenUtils.px2dip
                    // before being passed as the template view size.
                    templateViewWidth = OpenUtils.px2dip(context, width);
                }

                int height = adSlot.getImgAcceptedHeight();
                if (height > 0){
                    templateViewHeight = OpenUtils.px2dip(context, height);
                }

                // The media extra replaces the empty default as the request id whenever an AdSlot
                // is given, even if the value is null.
                mediaExtra = adSlot.getMediaExtra();
            }

            Logger.debug("GroMore开屏->codeId = " + codeId);
            DMAdConfig dmAdConfig = new DMAdConfig().setRequestId(mediaExtra).setTemplateViewSize(templateViewWidth,templateViewHeight).setCodeId(codeId);

            DMAdSdk.getInstance().loadSplashAdTemplate(context, dmAdConfig, new DMSplashAdListener() {
                @Override
                public void onLoadSuccess(DMTemplateAd dmDiverseAd) {
                    if (dmDiverseAd != null) {
                        Logger.info("GroMore开屏->广告请求成功");
                        templateAd = dmDiverseAd;
                        // Load success is sent right after rendering starts, so the mediation
                        // layer may treat the ad as loaded before rendering finishes.
                        templateAd.startRender();
                        Logger.info("GroMore开屏->回调开发者请求成功");
                        // When getBiddingType returns 1, success carries the ad's bid price; any
                        // other value reports success with no price.
                        if (isClientBidding()){
                            callLoadSuccess(templateAd.getBidPrice());
                        } else {
                            callLoadSuccess();
                        }
                    } else {
                        // A null ad goes through onLoadFail, so it reaches the mediation layer as
                        // load failure -3.
                        onLoadFail(-3, "广告请求对象为空");
                    }
                }

                @Override
                public void onLoadFail(int i, String s) {
                    callLoadFail(i, s);
                }

                @Override
                public void onRenderSuccess(DMTemplateAd dmDiverseAd) {

                }

                @Override
                public void onRenderFail(int i, String s) {
                    // Because success was already reported, a render failure here produces a load
                    // failure after the load success.
                    callLoadFail(i, s);
                }
            });
        } catch (Throwable throwable) {
            Logger.error("GroMore开屏->竞价广告请求异常 : " + throwable);
            ErrorCodes.getErrorCode();
            // Any throwable from reading the slot or calling the SDK ends the load with code
            // -6001.
            callLoadFail(-6001, "广告请求失败");
        }
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(ViewGroup container) {
        if (templateAd != null && templateAd.isReady()) {
            // The listener is attached at show time, so show, click and close events are forwarded
            // only for ads that reach showSplashAd.
            templateAd.setSplashAdListener(new DMTemplateAd.SplashAdListener() {
                @Override
                public void onAdShow() {
                    callSplashAdShow();
                }

                @Override
                public void onAdClick() {
                    callSplashAdClicked();
                }

                @Override
                public void onAdClose(int i) {
                    // The close code is not inspected; every close is reported as a dismiss.
                    callSplashAdDismiss();
                }
            });

            templateAd.showSplashAd(container);
        } else {
            Logger.error("GroMore开屏->展示失败,templateAd是否为空 : " + (templateAd == null));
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
        Logger.debug("GroMore开屏->竞价是否成功 : " + isWin + " ," +
                "获胜价格 : " + price + " ," +
                "失败原因 : " + (reason == 1 ? "价格较低" : reason == 2 ? "广告返回超时" : reason));

        if (templateAd != null){
            // The ad's own bid price is reported back rather than the winning price. A loss always
            // uses BUY_THROUGH_OTHER_CHANNEL.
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
            // Once cleared, isReadyCondition falls back to the superclass, showAd only logs, and
            // bid results are ignored.
            templateAd = null;
        }
    }
}
