package com.fl.saas.adx.base.interfaces;

import com.fl.saas.adx.base.exception.FLError;

/** Interstitial events: ready or failed, shown, clicked, closed. */
public interface AdViewInterstitialListener {
    void onAdReady();

    void onAdFailed(FLError error);

    void onAdDisplay();

    void onAdClick(String adId);

    void onAdClosed();
}
