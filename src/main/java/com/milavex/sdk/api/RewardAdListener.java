package com.milavex.sdk.api;

public interface RewardAdListener {
    void onRewardAdLoadSuccess();

    void onRewardAdLoadCached();

    void onRewardAdLoadError(AdError error);

    void onRewardAdShow();

    void onRewardAdShowError(AdError error);

    void onRewardAdPlayStart();

    void onRewardAdClick();

    void onRewardAdPlayEnd();

    void onRewardVerify();

    void onAdSkip();

    void onRewardAdClosed();
}
