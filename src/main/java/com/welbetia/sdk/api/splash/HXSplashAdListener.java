package com.welbetia.sdk.api.splash;

import com.welbetia.sdk.api.AdError;

/**
 * Receives the outcome of a splash load: the loaded ad, or an AdError.
 */
public interface HXSplashAdListener {
    void onAdLoadSuccess(HXSplashAd ad);

    void onAdLoadError(AdError error);
}
