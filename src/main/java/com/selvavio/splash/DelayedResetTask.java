package com.selvavio.splash;

import com.selvavio.support.PausableTimer;

/**
 * The splash's auto-click timer: 3000 ms after the show it clicks the ad with zeroed touch points, type 2.
 */
public final class DelayedResetTask extends PausableTimer {
    public final SplashAdView view;

    public DelayedResetTask(SplashAdView view) {
        super(3000L);
        this.view = view;
    }

    @Override
    public final void onFinish() {
        view.touchUpY = 0;
        view.touchUpX = 0;
        view.touchDownY = 0;
        view.touchDownX = 0;
        view.onAdClick(2);
    }
}
