package com.tapsdk.tapad;

/**
 * A shown splash's click and skip: a click is told to its listener; a skip cancels the countdown (so no time over
 * follows), stops shake detection and is told to its listener.
 */
public final class SplashActionListener implements AdActionListener.Callback {
    public final SplashAdView splashView;

    public SplashActionListener(SplashAdView splashView) {
        this.splashView = splashView;
    }

    @Override
    public void onAdSkip() {
        if (splashView.countdownController != null) {
            splashView.countdownController.cancelled.set(true);
        }
        if (splashView.splashController != null) {
            splashView.splashController.release();
        }
        ShakeDetectorController detector = splashView.shakeDetector;
        if (detector != null) {
            detector.detecting.set(false);
            if (detector.shakeTimer != null) {
                detector.shakeTimer.release();
            }
        }
        if (splashView.adInteractionListener != null) {
            splashView.adInteractionListener.onAdSkip();
        }
    }

    @Override
    public void onAdClick() {
        if (splashView.adInteractionListener != null) {
            splashView.adInteractionListener.onAdClick();
        }
    }
}
