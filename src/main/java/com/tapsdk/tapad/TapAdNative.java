package com.tapsdk.tapad;

import android.content.Context;

/** Plain stand-in for the TapAd ad service: a load for a space id above 0 answers on the main thread with a stand-in ad (price 0, valid 30 minutes), any other with an error. */
public final class TapAdNative {
    public static final int ERROR_INVALID_SPACE_ID = 40001;
    static final long AD_LIFETIME_MS = 30 * 60 * 1000L;

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TapBannerAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onInterstitialAdLoad(TapInterstitialAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TapRewardVideoAd ad);

        void onRewardVideoCached(TapRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TapSplashAd ad);
    }

    public final Context context;

    TapAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerAd(AdRequest request, BannerAdListener listener) {
        answer(request, () -> listener.onBannerAdLoad(new TapBannerAd.StandIn(context, expireTime())),
                () -> listener.onError(ERROR_INVALID_SPACE_ID, invalidSpaceId(request)));
    }

    public void loadInterstitialAd(AdRequest request, InterstitialAdListener listener) {
        answer(request, () -> listener.onInterstitialAdLoad(new TapInterstitialAd(expireTime())),
                () -> listener.onError(ERROR_INVALID_SPACE_ID, invalidSpaceId(request)));
    }

    public void loadRewardVideoAd(AdRequest request, RewardVideoAdListener listener) {
        answer(request, () -> {
            TapRewardVideoAd ad = new TapRewardVideoAd(request.extra1, expireTime());
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        }, () -> listener.onError(ERROR_INVALID_SPACE_ID, invalidSpaceId(request)));
    }

    public void loadSplashAd(AdRequest request, SplashAdListener listener) {
        answer(request, () -> listener.onSplashAdLoad(new TapSplashAd(expireTime())),
                () -> listener.onError(ERROR_INVALID_SPACE_ID, invalidSpaceId(request)));
    }

    private static void answer(AdRequest request, Runnable onLoad, Runnable onError) {
        TapAdExecutors.mainHandler.post(request.spaceId > 0 ? onLoad : onError);
    }

    private static String invalidSpaceId(AdRequest request) {
        return "invalid space id: " + request.spaceId;
    }

    private static long expireTime() {
        return ScreenUtils.getBeijingTimeMillis() + AD_LIFETIME_MS;
    }
}
