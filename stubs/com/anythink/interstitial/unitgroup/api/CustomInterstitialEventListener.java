// Plain stand-in for the TopOn (AnyThink) SDK's event callbacks of a custom network's interstitial.
package com.anythink.interstitial.unitgroup.api;

public interface CustomInterstitialEventListener {
    void onInterstitialAdShow();

    void onInterstitialAdClicked();

    void onInterstitialAdClose();
}
