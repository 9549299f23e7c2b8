// Plain stand-in for the UBiX SSP SDK's splash callbacks.
package com.ubix.ssp.open.splash;

import com.ubix.ssp.open.AdError;

public interface UBiXSplashAdListener {
    void onAdLoadSucceed();

    void onAdResponseSucceed();

    void onAdLoadFailed(AdError error);

    void onAdExposed();

    void onAdExposeFailed(AdError error);

    void onAdClicked();

    void onAdSkipped();

    void onAdClosed();
}
