// Plain stand-in for the Dydroid ad SDK's interstitial callbacks.
package com.dydroid.ads.c.interstitial;

import com.dydroid.ads.c.ADError;

public interface InterstitialADListener {
    void onAdClicked();

    void onAdLoaded();

    void onAdDismissed();

    void onAdShow();

    void onADError(ADError adError);

    void onAdExposure();

    void onAdVideoPlay();

    void onAdVideoComplete();
}
