package com.valnolix.ads.core.splash;

import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;

public interface ValnoLixSplashListener {
    void onAdLoaded(IValnoLixBiddingAdData data);

    void onNoAd(AdError error);

    void onAdPresent();

    void onAdClicked();

    void onAdDismissed();

    void onShowError(AdError error);
}
