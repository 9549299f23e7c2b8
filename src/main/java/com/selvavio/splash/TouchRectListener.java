package com.selvavio.splash;

import com.selvavio.shake.SwipeCallback;

/**
 * A swipe long enough clicks the ad with its start and end points, type 1.
 */
public final class TouchRectListener implements SwipeCallback {
    public final SplashAdView view;

    public TouchRectListener(SplashAdView view) {
        this.view = view;
    }

    @Override
    public final void onSwipe(float startX, float startY, float endX, float endY) {
        view.touchDownX = startX;
        view.touchDownY = startY;
        view.touchUpX = endX;
        view.touchUpY = endY;
        view.onAdClick(1);
    }
}
