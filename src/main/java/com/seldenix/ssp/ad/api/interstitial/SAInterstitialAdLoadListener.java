package com.seldenix.ssp.ad.api.interstitial;

public interface SAInterstitialAdLoadListener {
    void onInterstitialAdLoad(SAInterstitialAd ad);

    void onResourceLoad();

    void onError(int code, String message);
}
