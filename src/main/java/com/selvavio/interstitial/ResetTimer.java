/*
 * A PausableTimer created with 3000. When it finishes, it clears the host's touch coordinates and
 * reports onAdClick(2).
 */
package com.selvavio.interstitial;

import com.selvavio.support.PausableTimer;

public final class ResetTimer extends PausableTimer {
    public final InterstitialAdDialog host;

    public ResetTimer(InterstitialAdDialog ctx) {
        super(3000L);
        host = ctx;
    }

    @Override
    public final void onFinish() {
        // Zeroing all four coordinates first means onAdClick sees no stale touch points.
        host.touchUpY = 0;
        host.touchUpX = 0;
        host.touchDownY = 0;
        host.touchDownX = 0;
        host.onAdClick(2);
    }
}
