package com.selvavio.ad;

import com.selvavio.support.PausableTimer;

/**
 * The native ad's auto-click timer: 3000 ms after the show it clicks the ad with zeroed touch
 * points and type 2.
 */
public final class SplashCountdownTimer extends PausableTimer {
    public final NativeAdImpl ad;

    public SplashCountdownTimer(NativeAdImpl ad) {
        super(3000L);
        this.ad = ad;
    }

    @Override
    public final void onFinish() {
        ad.upY = 0;
        ad.upX = 0;
        ad.downY = 0;
        ad.downX = 0;
        ad.onAdClick(2);
    }
}
