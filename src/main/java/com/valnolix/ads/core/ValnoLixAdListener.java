package com.valnolix.ads.core;

import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;

/** What the interstitial, rewarded-video and splash listeners share. */
public interface ValnoLixAdListener {
    void onAdLoaded(IValnoLixBiddingAdData data);

    void onNoAd(AdError error);

    void onAdPresent();

    void onAdClicked();

    void onAdDismissed();

    void onShowError(AdError error);
}
