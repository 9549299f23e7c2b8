package com.valnolix.ads.core.interstitial;

import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;

public interface ValnoLixInterstitialListener {
    void onAdLoaded(IValnoLixBiddingAdData data);

    void onNoAd(AdError error);

    void onAdPresent();

    void onAdClicked();

    void onAdDismissed();

    void onShowError(AdError error);
}
