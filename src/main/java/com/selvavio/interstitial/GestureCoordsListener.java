/*
 * Turns a detected swipe into an ad click by storing its start and end points on the host dialog
 * and then calling onAdClick(1).
 */
package com.selvavio.interstitial;

import com.selvavio.shake.SwipeCallback;

public final class GestureCoordsListener implements SwipeCallback {
    public final InterstitialAdDialog host;

    public GestureCoordsListener(InterstitialAdDialog ctx) {
        host = ctx;
    }

    @Override
    public final void onSwipe(float startX, float startY, float endX, float endY) {
        host.touchDownX = startX;
        host.touchDownY = startY;
        host.touchUpX = endX;
        host.touchUpY = endY;
        // The four coordinates are written first, so onAdClick sees this swipe's points.
        host.onAdClick(1);
    }
}
