// Plain stand-in for the Dydroid ad SDK's rewarded-video callbacks.
package com.dydroid.ads.c.video;

import com.dydroid.ads.c.ADError;

public interface RewardVideoADListener {
    void onAdLoaded();

    void onAdReward();

    void onAdClicked();

    void onAdShow();

    void onAdVideoCompleted();

    void onAdExposure();

    void onAdDismissed();

    void onADError(ADError error);
}
