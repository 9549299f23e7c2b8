package com.tapsdk.tapad;

/**
 * A shown splash's running state: its view and the countdown it runs; release stops the countdown.
 */
public final class SplashShakeState {
    public final SplashAdView splashView;
    public CountdownTimer countdownTimer;

    public SplashShakeState(SplashAdView splashView) {
        this.splashView = splashView;
    }

    public void release() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }
}
