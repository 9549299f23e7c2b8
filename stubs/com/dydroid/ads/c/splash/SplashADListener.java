// Plain stand-in for the Dydroid ad SDK's splash callbacks.
package com.dydroid.ads.c.splash;

import com.dydroid.ads.c.ADError;

public interface SplashADListener {
    void onADDismissed();

    void onADLoaded();

    void onADShow();

    void onADSkip();

    void onADError(ADError adError);

    void onADClicked();

    void onADExposure();
}
