// Stand-in for the Ptg ad SDK's loader (tuoxin name); called members only.
package com.tuoxin.adsdk.lib.provider;

import android.content.Context;

import com.tuoxin.adsdk.lib.interf.PtgInteractionAd;
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd;
import com.tuoxin.adsdk.lib.interf.PtgRewardVideoAd;
import com.tuoxin.adsdk.lib.interf.PtgSplashAd;
import com.tuoxin.adsdk.lib.model.AdError;
import com.tuoxin.adsdk.lib.model.AdSlot;

public interface PtgAdNative {
    void loadRewardVideoAd(Context context, AdSlot slot, RewardVideoAdListener listener);

    void loadSplashAd(Context context, AdSlot slot, SplashAdListener listener);

    void loadBannerExpressAd(Context context, AdSlot slot, NativeExpressAdListener listener);

    void loadNativeExpressAd(Context context, AdSlot slot, NativeExpressAdListener listener);

    void loadInteractionExpressAd(Context context, AdSlot slot, InteractionExpressAdListener listener);

    interface NativeExpressAdListener {
        void onError(AdError error);

        void onNativeExpressAdLoad(PtgNativeExpressAd ad);
    }

    interface InteractionExpressAdListener {
        void onError(AdError error);

        void onInteractionAdLoad(PtgInteractionAd ad);
    }

    interface SplashAdListener {
        void onError(AdError error);

        void onSplashAdLoad(PtgSplashAd ad);

        void onTimeout();
    }

    interface RewardVideoAdListener {
        void onError(AdError error);

        void onRewardVideoAdLoad(PtgRewardVideoAd ad);

        void onRewardVideoCached(PtgRewardVideoAd ad);
    }
}
