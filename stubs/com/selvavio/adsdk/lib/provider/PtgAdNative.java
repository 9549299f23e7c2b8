// Stand-in for the Ptg ad SDK (renamed under com.selvavio.adsdk.lib), which no registry serves; called members only.
package com.selvavio.adsdk.lib.provider;

import android.app.Activity;

import com.selvavio.adsdk.lib.interf.PtgInteractionAd;
import com.selvavio.adsdk.lib.interf.PtgNativeExpressAd;
import com.selvavio.adsdk.lib.interf.PtgRewardVideoAd;
import com.selvavio.adsdk.lib.interf.PtgSplashAd;
import com.selvavio.adsdk.lib.model.AdError;
import com.selvavio.adsdk.lib.model.AdSlot;

public interface PtgAdNative {
    void loadNativeExpressAd(Activity activity, AdSlot slot, NativeExpressAdListener listener);

    void loadBannerExpressAd(Activity activity, AdSlot slot, NativeExpressAdListener listener);

    void loadInteractionExpressAd(Activity activity, AdSlot slot, InteractionExpressAdListener listener);

    void loadRewardVideoAd(Activity activity, AdSlot slot, RewardVideoAdListener listener);

    void loadSplashAd(Activity activity, AdSlot slot, SplashAdListener listener);

    interface RewardVideoAdListener {
        void onError(AdError error);

        void onRewardVideoAdLoad(PtgRewardVideoAd ad);

        void onRewardVideoCached(PtgRewardVideoAd ad);
    }

    interface SplashAdListener {
        void onError(AdError error);

        void onSplashAdLoad(PtgSplashAd ad);

        void onTimeout();
    }

    interface NativeExpressAdListener {
        void onError(AdError error);

        void onNativeExpressAdLoad(PtgNativeExpressAd ad);
    }

    interface InteractionExpressAdListener {
        void onError(AdError error);

        void onInteractionAdLoad(PtgInteractionAd ad);
    }
}
