/*
 * Captures touch start and end coordinates on its view into the host dialog's touch fields for
 * later click reports.
 */
package com.selvavio.interstitial;

import android.view.MotionEvent;
import android.view.View;

public final class TouchPointListener implements View.OnTouchListener {
    public final InterstitialAdDialog host;

    public TouchPointListener(InterstitialAdDialog ctx) {
        host = ctx;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions change nothing.
        if (event.getAction() == 0) {
            host.touchDownX = event.getX();
            host.touchDownY = event.getY();
        }
        if (event.getAction() == 1) {
            host.touchUpX = event.getX();
            host.touchUpY = event.getY();
        }
        // Returning false lets the view keep processing the event, including clicks.
        return false;
    }
}
