// Plain stand-in for the UBiX SSP SDK's rewarded-video callbacks.
package com.ubix.ssp.open.video;

import com.ubix.ssp.open.AdError;

public interface UBiXRewardVideoAdListener {
    void onAdLoadSucceed();

    void onVideoCached();

    void onError(AdError error);

    void onAdExposed();

    void onVideoClicked();

    void onVideoPlayStarted();

    void onVideoPlayCompleted();

    void onVideoSkipped();

    void onVideoRewarded();

    void onVideoRewardVerify(boolean isRewarded, UBiXRewardInfo rewardInfo);

    void onAdClosed();
}
