/*
 * Loads native ads for the mediation layer in two forms: a template ad sized from a dp width and
 * height, and a self-rendered ad. Both paths read the app and slot ids from the server map,
 * initialise the HXCustomInit singleton, build a request and start loading. On success the first
 * response is wrapped (HXCustomExpressAd or HXCustomNativeAd) and handed to onNativeAdLoaded; a
 * failure or an empty result goes to onNativeAdLoadError. For templates the wrapper is kept in
 * expressAd so that the response's show, click and close callbacks can be relayed to its event
 * listener.
 */
package com.welbetia.sdk.custom.mediatom;

import android.content.Context;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.natives.HXNativeAd;
import com.welbetia.sdk.api.natives.HXNativeAdInteractionListener;
import com.welbetia.sdk.api.natives.HXNativeAdListener;
import com.welbetia.sdk.api.natives.HXNativeAdRequest;
import com.welbetia.sdk.api.natives.HXNativeAdResponse;
import com.yd.saas.base.custom.mixnative.CustomMixNativeHandler;
import com.yd.saas.base.custom.mixnative.CustomNativeAd;

import java.util.List;
import java.util.Map;

/**
 * 混合原生广告自定义适配器。
 * <p>
 * 支持两种加载方式：
 * <ul>
 *   <li>{@link #loadExpress}：按指定宽高加载模板广告</li>
 *   <li>{@link #loadNative}：加载自渲染广告素材</li>
 * </ul>
 */
public class HXCustomMixNative extends CustomMixNativeHandler {

    /**
     * Set only when a template load succeeds and read by the interaction listener when an event
     * fires, so a later loadExpress changes which wrapper receives those events.
     */
    private HXCustomExpressAd expressAd;

    /**
     * Scales by display density and rounds half up by adding 0.5 before the int cast truncates: 41
     * dp at density 1.5 gives 61.5 + 0.5 = 62.0, so 62, while 40 dp gives 60.5, so 60. The
     * rounding holds for non-negative input only, because the cast truncates toward zero.
     */
    private int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void loadExpress(Context context, Map<String, Object> serverExtra,
                             float expressViewWidth, float expressViewHeight) {
        // A missing key yields a null id, a non-String value throws ClassCastException, and a null
        // map throws NullPointerException.
        String appId = (String) serverExtra.get("app_id");
        String slotId = (String) serverExtra.get("slot_id");

        // Initialisation runs on every load, before any request is built.
        HXCustomInit.getInstance().init(context, appId);

        // The caller's sizes are in dp and are converted here, so the request carries pixels; the
        // cast keeps the chain typed as the native request builder after setSlotId.
        HXNativeAdRequest request = ((HXNativeAdRequest.Builder) new HXNativeAdRequest.Builder()
                .setSlotId(slotId))
                .setWidthInPx(dp2px(context, expressViewWidth))
                .setHeightInPx(dp2px(context, expressViewHeight))
                .build();

        HXNativeAd nativeAd = new HXNativeAd(context, request, new HXNativeAdListener() {
            @Override
            public void onAdLoadSuccess(List<HXNativeAdResponse> responses) {
                // A null or empty list is reported as code 204 with "no ad", so the mediation
                // layer always receives either a loaded ad or an error.
                if (responses == null || responses.isEmpty()) {
                    HXCustomMixNative.this.onNativeAdLoadError(204, "no ad");
                    return;
                }
                // Only the first response is used; any further responses are ignored.
                expressAd = new HXCustomExpressAd(context, responses.get(0));
                // The listener is attached before onNativeAdLoaded hands the wrapper on, so show,
                // click and close events from then on reach the wrapper's event listener.
                responses.get(0).setInteractionListener(new HXNativeAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (expressAd != null) {
                            expressAd.getEventListener().onNativeAdShow();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        if (expressAd != null) {
                            expressAd.getEventListener().onNativeAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (expressAd != null) {
                            expressAd.getEventListener().onNativeAdClose();
                        }
                    }

                    @Override
                    public void onAdShowError(AdError adError) {
                    }
                });
                HXCustomMixNative.this.onNativeAdLoaded(expressAd);
            }

            @Override
            public void onAdLoadError(AdError adError) {
                HXCustomMixNative.this.onNativeAdLoadError(adError.getCode(), adError.getMsg());
            }
        });
        // Loading starts only after the listener is in place, so no load callback can be missed.
        nativeAd.loadAd();
    }

    public void loadNative(Context context, Map<String, Object> serverExtra) {
        String appId = (String) serverExtra.get("app_id");
        String slotId = (String) serverExtra.get("slot_id");

        HXCustomInit.getInstance().init(context, appId);

        // Unlike the template path, the request carries only the slot id, with no width or height.
        HXNativeAdRequest request = ((HXNativeAdRequest.Builder) new HXNativeAdRequest.Builder()
                .setSlotId(slotId))
                .build();

        HXNativeAd nativeAd = new HXNativeAd(context, request, new HXNativeAdListener() {
            @Override
            public void onAdLoadSuccess(List<HXNativeAdResponse> responses) {
                if (responses == null || responses.isEmpty()) {
                    HXCustomMixNative.this.onNativeAdLoadError(204, "no ad");
                    return;
                }
                // No interaction listener is attached here, because HXCustomNativeAd binds its own
                // in render.
                HXCustomNativeAd customNativeAd = new HXCustomNativeAd(context, responses.get(0));
                HXCustomMixNative.this.onNativeAdLoaded(customNativeAd);
            }

            @Override
            public void onAdLoadError(AdError adError) {
                HXCustomMixNative.this.onNativeAdLoadError(adError.getCode(), adError.getMsg());
            }
        });
        nativeAd.loadAd();
    }
}
