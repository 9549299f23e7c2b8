package com.valnolix.ads.core.reward;

import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;

public interface ValnoLixRewardVideoAdListener {
    void onAdLoaded(IValnoLixBiddingAdData data);

    void onVideoCached();

    void onNoAd(AdError error);

    void onAdPresent();

    void onAdClicked();

    void onVideoAdComplete();

    void onVideoRewarded();

    void onVideoSkipped();

    void onAdDismissed();

    void onShowError(AdError error);
}
