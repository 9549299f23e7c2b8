// Stand-in for the Ptg ad SDK (renamed under com.selvavio.adsdk.lib), which no registry serves; called members only.
package com.selvavio.adsdk.lib;

import android.app.Activity;

import com.selvavio.adsdk.lib.model.AdError;
import com.selvavio.adsdk.lib.model.AdSlot;
import com.selvavio.adsdk.lib.provider.PtgAdNative;

/** The network cannot be reached here: every load answers "no ad". */
public final class PtgAdSdk {
    private static final PtgAdNative AD_NATIVE = new PtgAdNative() {
        @Override
        public void loadNativeExpressAd(Activity activity, AdSlot slot, NativeExpressAdListener listener) {
            listener.onError(noAd(slot));
        }

        @Override
        public void loadBannerExpressAd(Activity activity, AdSlot slot, NativeExpressAdListener listener) {
            listener.onError(noAd(slot));
        }

        @Override
        public void loadRewardVideoAd(Activity activity, AdSlot slot, RewardVideoAdListener listener) {
            listener.onError(noAd(slot));
        }

        @Override
        public void loadSplashAd(Activity activity, AdSlot slot, SplashAdListener listener) {
            listener.onError(noAd(slot));
        }

        @Override
        public void loadInteractionExpressAd(Activity activity, AdSlot slot, InteractionExpressAdListener listener) {
            listener.onError(noAd(slot));
        }
    };

    private static AdError noAd(AdSlot slot) {
        return new AdError(3001, "no ad for slot " + slot.ptgSlotId);
    }

    public static PtgAdNative get() {
        return AD_NATIVE;
    }
}
