package com.selvavio.splash;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the press and release points of a touch on the splash for the click report; the touch goes on to the click listener.
 */
public final class TouchPositionListener implements View.OnTouchListener {
    public final SplashAdView view;

    public TouchPositionListener(SplashAdView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.touchDownX = event.getX();
            view.touchDownY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.touchUpX = event.getX();
            view.touchUpY = event.getY();
        }
        return false;
    }
}
