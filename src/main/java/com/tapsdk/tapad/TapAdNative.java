package com.tapsdk.tapad;

import android.content.Context;

import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;
import com.tapsdk.tapad.model.entities.MaterialInfo;
import com.tapsdk.tapad.model.entities.TrackBackData;

import java.util.Map;

/** Plain stand-in for the TapAd ad service: a load for a space id above 0 answers on the main thread with a stand-in ad (price 0, valid 30 minutes; a banner through the SDK's own BannerAdImpl, a splash through its SplashAdView; a reward video of 15 s, whose reward the stand-in RewardVerifier grants), any other with an error. */
public final class TapAdNative {
    public static final int ERROR_INVALID_SPACE_ID = 40001;
    static final long AD_LIFETIME_MS = 30 * 60 * 1000L;
    static final int REWARD_INCENTIVE_SECONDS = 15;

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
        answer(request, () -> listener.onBannerAdLoad(new BannerAdImpl(context, standInAd(request), TapAdNative::logBidResult)),
                () -> listener.onError(ERROR_INVALID_SPACE_ID, invalidSpaceId(request)));
    }

    public void loadInterstitialAd(AdRequest request, InterstitialAdListener listener) {
        answer(request, () -> listener.onInterstitialAdLoad(new TapInterstitialAd(expireTime())),
                () -> listener.onError(ERROR_INVALID_SPACE_ID, invalidSpaceId(request)));
    }

    public void loadRewardVideoAd(AdRequest request, RewardVideoAdListener listener) {
        answer(request, () -> {
            AdInfo adInfo = standInAd(request);
            adInfo.incentiveTime = REWARD_INCENTIVE_SECONDS;
            TapRewardVideoAd ad = new TapRewardVideoAd(request, adInfo);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        }, () -> listener.onError(ERROR_INVALID_SPACE_ID, invalidSpaceId(request)));
    }

    public void loadSplashAd(AdRequest request, SplashAdListener listener) {
        answer(request, () -> listener.onSplashAdLoad(new TapSplashAd(splashAd(request))),
                () -> listener.onError(ERROR_INVALID_SPACE_ID, invalidSpaceId(request)));
    }

    private static void answer(AdRequest request, Runnable onLoad, Runnable onError) {
        TapAdExecutors.mainHandler.post(request.spaceId > 0 ? onLoad : onError);
    }

    private static String invalidSpaceId(AdRequest request) {
        return "invalid space id: " + request.spaceId;
    }

    /** The stand-in service's ad: price 0, valid 30 minutes, a button that opens nothing (interaction type 2). */
    private static AdInfo standInAd(AdRequest request) {
        AdInfo adInfo = new AdInfo();
        adInfo.trackId = "standin-" + request.spaceId + "-" + System.nanoTime();
        adInfo.expireTime = expireTime() / 1000L;
        adInfo.btnName = "查看详情";
        adInfo.btnInteractionInfo = new InteractionInfo();
        adInfo.btnInteractionInfo.interactionType = 2;
        adInfo.viewInteractionInfo = adInfo.btnInteractionInfo;
        adInfo.trackBackData = new TrackBackData();
        adInfo.trackBackData.id = adInfo.trackId;
        return adInfo;
    }

    /** The stand-in ad as a splash: a picture material with no pictures (the splash draws solid views). */
    private static AdInfo splashAd(AdRequest request) {
        AdInfo adInfo = standInAd(request);
        adInfo.materialInfo = new MaterialInfo();
        return adInfo;
    }

    private static void logBidResult(AdType adType, boolean win, AdInfo adInfo, Map<String, Object> extInfo) {
        TapADLogger.e("bid " + (win ? "win " : "loss ") + adType + " " + adInfo.trackId + " " + extInfo);
    }

    private static long expireTime() {
        return ScreenUtils.getBeijingTimeMillis() + AD_LIFETIME_MS;
    }
}
