package com.tapsdk.tapad;

import android.app.Activity;

/**
 * A shake on a splash: detection ends (one shake, one click) and the shake counts as the ad's click.
 */
public final class SplashShakeListener implements ShakeEventSink {
    public final SplashAdView splashView;

    public SplashShakeListener(SplashAdView splashView) {
        this.splashView = splashView;
    }

    @Override
    public void onShake(int axis, float value, float threshold) {
        ShakeDetectorController detector = splashView.shakeDetector;
        if (detector != null) {
            detector.detecting.set(false);
            if (detector.shakeTimer != null) {
                detector.shakeTimer.release();
            }
        }
        Activity activity = ActivityUtils.getActivity(splashView.context);
        if (activity != null && splashView.clickHandler != null) {
            splashView.clickHandler.performClick(activity, splashView.adInfo);
        }
    }
}
