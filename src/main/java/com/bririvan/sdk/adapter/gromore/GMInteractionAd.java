/*
 * Bridges the GroMore mediation interstitial loader to DMAdSdk's template interstitial ad. load
 * takes the slot id from the server config and an optional request id and close-on-click flag from
 * the slot's extra map, then builds a DMAdConfig and asks DMAdSdk to load. On success it stores
 * the DMTemplateAd, attaches an interaction listener and starts rendering. Load success reaches
 * the mediation layer only once rendering succeeds. showAd, isReadyCondition, receiveBidResult and
 * onDestroy all act on that stored ad, which is null until a load succeeds and again after
 * destroy.
 */
package com.bririvan.sdk.adapter.gromore;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import java.util.Map;

/**
 * 插屏广告 Adapter
 */
public class GMInteractionAd extends MediationCustomInterstitialLoader {

    /**
     * Slot id copied from the config on each load and sent to DMAdSdk as the code id.
     */
    public String codeId;
    /**
     * Set by the load success callback and cleared by onDestroy; every method here checks it for
     * null before use.
     */
    public DMTemplateAd templateAd;
    /**
     * Fields are not reset between loads, so a later load whose extra map lacks a key keeps the
     * value from the previous load.
     */
    public String requestId = "";
    public boolean interactionAdClickCloseDialog = false; //点击之后是否关闭弹框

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
            Logger.debug("GroMore插屏->发起bidding竞价请求," +
                    "config =" + (config == null ? "" : config.toString()) + " ,\n" +
                    "adSlot = " + (adSlot == null ? "" : adSlot.toString()));

            // A missing config or an empty slot id ends the load with code -1 before any request
            // is made.
            if (config == null || TextUtils.isEmpty(config.getADNNetworkSlotId())) {
                callLoadFail(-1, "广告位Id获取失败");
                return;
            }

            codeId = config.getADNNetworkSlotId();

            if (adSlot != null) {
                IMediationAdSlot mediationAdSlot = adSlot.getMediationAdSlot();
                if (mediationAdSlot != null) {
                    Map<String, Object> extraObject = mediationAdSlot.getExtraObject();
                    // Both keys are optional; an absent key leaves the field's current value in
                    // place.
                    if (extraObject != null && !extraObject.isEmpty()) {
                        if (extraObject.containsKey("dm_request_id")) {
                            requestId = (String) extraObject.get("dm_request_id");
                        }

                        if (extraObject.containsKey("dm_interaction_ad_click_close_dialog")){
                            // The value must be a Boolean; null or another type makes the unboxing
                            // cast throw, and the outer catch turns that into load failure -2.
                            interactionAdClickCloseDialog = (boolean) extraObject.get("dm_interaction_ad_click_close_dialog");
                        }
                    }
                }
            }

            Logger.debug("GroMore插屏->codeId = " + codeId);
            DMAdConfig dmAdConfig = new DMAdConfig().setRequestId(requestId).setCodeId(codeId).setInteractionAdClickCloseDialog(interactionAdClickCloseDialog);

            // Success or failure is reported to the mediation layer only from these callbacks,
            // never directly from load.
            DMAdSdk.getInstance().loadInteractionAdTemplate(context, dmAdConfig, new DMLoadTemplateAdListener() {
                @Override
                public void onSuccess(DMTemplateAd dmTemplateAd) {
                    templateAd = dmTemplateAd;
                    templateAd.setTemplateAdListener(new DMTemplateAd.AdInteractionListener() {
                        @Override
                        public void onAdClick() {
                            callInterstitialAdClick();
                        }

                        @Override
                        public void onAdShow() {
                            callInterstitialShow();
                        }

                        @Override
                        public void onRenderSuccess() {
                            // When getBiddingType returns 1, the success callback carries the ad's
                            // own bid price. Any other value reports success with no price.
                            if (isClientBidding()){
                                callLoadSuccess(templateAd.getBidPrice());
                            } else {
                                callLoadSuccess();
                            }
                        }

                        @Override
                        public void onRenderFail(int code, String msg) {
                            // A render failure is reported as a load failure, passing on the
                            // render's code and message.
                            callLoadFail(code, msg);
                        }

                        @Override
                        public void onAdClose() {
                            callInterstitialClosed();
                        }
                    });

                    // Rendering starts only after the listener is attached, so the render result
                    // goes to onRenderSuccess or onRenderFail above.
                    templateAd.startRender();
                }

                @Override
                public void onFailed(int i, String message) {
                    callLoadFail(i, message);
                }
            });
        } catch (Throwable throwable) {
            // Any throwable from reading the extras or calling the SDK becomes load failure -2
            // instead of propagating.
            Logger.error("GroMore插屏->广告请求异常 : " + throwable);
            callLoadFail(-2, "广告请求失败");
        }
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity) {
        // When the ad is missing or not ready, only an error is logged and no callback reaches the
        // mediation layer.
        if (templateAd != null && templateAd.isReady()) {
            templateAd.showInteractionAd(activity);
        } else {
            Logger.error("GroMore插屏->广告渲染成功,但是未准备好,展示失败 " + (templateAd != null));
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
        Logger.debug("GroMore插屏->竞价是否成功 : " + isWin + " ," +
                "获胜价格 : " + price + " ," +
                "失败原因 : " + (reason == 1 ? "价格较低" : reason == 2 ? "广告返回超时": reason));

        // The ad's own bid price is sent back rather than the winning price given here. Every loss
        // uses BUY_THROUGH_OTHER_CHANNEL, whatever the reason.
        if (templateAd != null){
            long bidPrice = templateAd.getBidPrice();
            if (isWin) {
                templateAd.biddingSuccess(bidPrice);
            } else {
                templateAd.biddingFailed(bidPrice, DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
            }
        }
    }

    public boolean isClientBidding(){
        // Decides whether load success includes a price; only type 1 does.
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
            // Once cleared, isReadyCondition falls back to the superclass and later bid results
            // are ignored.
            templateAd = null;
        }
    }
}
