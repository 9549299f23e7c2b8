/*
 * Runs the landing page's enter animation once, just before the video container is next drawn, by
 * removing itself from the view tree observer before starting the animation.
 */
package com.selvavio.open.activity;

import android.view.ViewTreeObserver;

public class PreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener {

    public final LandingDownLoadActivity activity;

    public PreDrawOnceListener(LandingDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.videoContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.playEnterAnimation();
        // Returning true lets the current frame draw instead of cancelling it.
        return true;
    }
}
