// Stand-in for the Ptg ad SDK under its tuoxin name, the same API as com.selvavio.adsdk.lib: that stand-in answers
// each load (no Ptg ad service is reachable, so "no ad"), and its answer reaches the caller on the main looper.
package com.tuoxin.adsdk.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tuoxin.adsdk.lib.model.AdError;
import com.tuoxin.adsdk.lib.model.AdSlot;
import com.tuoxin.adsdk.lib.provider.PtgAdNative;

import java.util.function.Consumer;

public final class PtgAdSdk {
    private static final PtgAdNative AD_NATIVE = new PtgAdNative() {
        @Override
        public void loadRewardVideoAd(Context context, AdSlot slot, RewardVideoAdListener listener) {
            com.selvavio.adsdk.lib.PtgAdSdk.get().loadRewardVideoAd(null,
                new com.selvavio.adsdk.lib.model.AdSlot.Builder().setPtgSlotId(slot.ptgSlotId).build(),
                new com.selvavio.adsdk.lib.provider.PtgAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(com.selvavio.adsdk.lib.model.AdError e) {
                        post(listener::onError, e);
                    }

                    @Override
                    public void onRewardVideoAdLoad(com.selvavio.adsdk.lib.interf.PtgRewardVideoAd ad) {
                    }

                    @Override
                    public void onRewardVideoCached(com.selvavio.adsdk.lib.interf.PtgRewardVideoAd ad) {
                    }
                });
        }

        @Override
        public void loadSplashAd(Context context, AdSlot adSlot, SplashAdListener listener) {
            com.selvavio.adsdk.lib.PtgAdSdk.get().loadSplashAd(null, slot(adSlot),
                new com.selvavio.adsdk.lib.provider.PtgAdNative.SplashAdListener() {
                    @Override
                    public void onError(com.selvavio.adsdk.lib.model.AdError e) {
                        post(listener::onError, e);
                    }

                    @Override
                    public void onSplashAdLoad(com.selvavio.adsdk.lib.interf.PtgSplashAd ad) {
                    }

                    @Override
                    public void onTimeout() {
                    }
                });
        }

        @Override
        public void loadBannerExpressAd(Context context, AdSlot adSlot, NativeExpressAdListener listener) {
            com.selvavio.adsdk.lib.PtgAdSdk.get().loadBannerExpressAd(null, slot(adSlot), express(listener));
        }

        @Override
        public void loadNativeExpressAd(Context context, AdSlot adSlot, NativeExpressAdListener listener) {
            com.selvavio.adsdk.lib.PtgAdSdk.get().loadNativeExpressAd(null, slot(adSlot), express(listener));
        }

        @Override
        public void loadInteractionExpressAd(Context context, AdSlot adSlot, InteractionExpressAdListener listener) {
            com.selvavio.adsdk.lib.PtgAdSdk.get().loadInteractionExpressAd(null, slot(adSlot),
                new com.selvavio.adsdk.lib.provider.PtgAdNative.InteractionExpressAdListener() {
                    @Override
                    public void onError(com.selvavio.adsdk.lib.model.AdError e) {
                        post(listener::onError, e);
                    }

                    @Override
                    public void onInteractionAdLoad(com.selvavio.adsdk.lib.interf.PtgInteractionAd ad) {
                    }
                });
        }
    };

    private static com.selvavio.adsdk.lib.provider.PtgAdNative.NativeExpressAdListener express(PtgAdNative.NativeExpressAdListener listener) {
        return new com.selvavio.adsdk.lib.provider.PtgAdNative.NativeExpressAdListener() {
            @Override
            public void onError(com.selvavio.adsdk.lib.model.AdError e) {
                post(listener::onError, e);
            }

            @Override
            public void onNativeExpressAdLoad(com.selvavio.adsdk.lib.interf.PtgNativeExpressAd ad) {
            }
        };
    }

    private static com.selvavio.adsdk.lib.model.AdSlot slot(AdSlot slot) {
        return new com.selvavio.adsdk.lib.model.AdSlot.Builder().setPtgSlotId(slot.ptgSlotId).build();
    }

    /** Hands the stand-in's error to a listener's onError on the main looper. */
    private static void post(Consumer<AdError> onError, com.selvavio.adsdk.lib.model.AdError e) {
        new Handler(Looper.getMainLooper()).post(() -> onError.accept(new AdError(e.getErrorCode(), e.getMessage())));
    }

    public static PtgAdNative get() {
        return AD_NATIVE;
    }
}
