package com.seldenix.ssp.ad.api.reward;

public interface SARewardVideoAdLoadListener {
    void onRewardVideoAdLoad(SARewardVideoAd ad);

    void onResourceLoad();

    void onError(int code, String message);
}
