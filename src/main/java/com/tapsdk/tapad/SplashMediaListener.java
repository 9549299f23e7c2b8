package com.tapsdk.tapad;

/**
 * A splash's material loads are told to it (its exposure tracker records them).
 */
public final class SplashMediaListener implements VideoMaterialController.MediaViewHelper {
    public final SplashAdView splashView;

    public SplashMediaListener(SplashAdView splashView) {
        this.splashView = splashView;
    }
}
