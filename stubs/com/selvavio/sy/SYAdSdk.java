// Stand-in for the "SY" ad SDK (renamed under com.selvavio.sy), which no registry serves; called members only.
package com.selvavio.sy;

import android.app.Application;

import com.selvavio.sy.api.SYAdInitConfig;
import com.selvavio.sy.api.SYAdLoadParams;
import com.selvavio.sy.api.SYAdSdkInitCallback;
import com.selvavio.sy.api.ad.AdError;
import com.selvavio.sy.api.listener.SYBannerAdLoaderListener;
import com.selvavio.sy.api.listener.SYFeedExpressAdLoaderListener;
import com.selvavio.sy.api.listener.SYInterstitialAdLoaderListener;
import com.selvavio.sy.api.listener.SYNativeAdLoaderListener;
import com.selvavio.sy.api.listener.SYRewardVideoAdLoaderListener;
import com.selvavio.sy.api.listener.SYSplashAdLoaderListener;

/** The network cannot be reached here: init succeeds once configured, and every load answers "no ad". */
public final class SYAdSdk {
    private static SYAdInitConfig config;
    private static final AdManager MANAGER = new AdManager();

    public static void init(Application application, SYAdInitConfig initConfig) {
        config = initConfig;
    }

    public static void start(SYAdSdkInitCallback callback) {
        if (config == null || config.appId == null || config.appId.isEmpty()) {
            callback.onFail(40001, "SY sdk not initialized");
        } else {
            callback.onSuccess();
        }
    }

    public static AdManager getAdManger() {
        return MANAGER;
    }

    public static final class AdManager {
        private static AdError noAd(SYAdLoadParams params) {
            return new AdError(40004, "no ad for slot " + params.slotId);
        }

        public void loadBannerAd(SYAdLoadParams params, SYBannerAdLoaderListener listener) {
            listener.onBannerLoadFail(noAd(params));
        }

        public void loadFeedExpressAd(SYAdLoadParams params, SYFeedExpressAdLoaderListener listener) {
            listener.onFeedLoadFail(noAd(params));
        }

        public void loadInterstitialAd(SYAdLoadParams params, SYInterstitialAdLoaderListener listener) {
            listener.onInterstitialLoadFail(noAd(params));
        }

        public void loadNativeAd(SYAdLoadParams params, SYNativeAdLoaderListener listener) {
            listener.onNativeLoadFail(noAd(params));
        }

        public void loadRewardAd(SYAdLoadParams params, SYRewardVideoAdLoaderListener listener) {
            listener.onRewardLoadFail(noAd(params));
        }

        public void loadSplashAd(SYAdLoadParams params, SYSplashAdLoaderListener listener) {
            listener.onSplashLoadFail(noAd(params));
        }
    }
}
