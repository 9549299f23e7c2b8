package com.welbetia.sdk.api.rewardvideo;

import com.welbetia.sdk.api.AdError;

/**
 * Receives the outcome of a rewarded-video load: the loaded ad, or an AdError.
 */
public interface HXRewardVideoAdListener {
    void onAdLoadSuccess(HXRewardVideoAd ad);

    void onAdLoadError(AdError error);
}
