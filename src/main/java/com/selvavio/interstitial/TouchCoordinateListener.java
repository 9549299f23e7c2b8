/*
 * Records where a touch begins and ends on its view by writing the down and up coordinates into
 * the host dialog for later click reports.
 */
package com.selvavio.interstitial;

import android.view.MotionEvent;
import android.view.View;

public final class TouchCoordinateListener implements View.OnTouchListener {
    public final InterstitialAdDialog host;

    public TouchCoordinateListener(InterstitialAdDialog ctx) {
        host = ctx;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN and action 1 is ACTION_UP; other actions leave the
        // fields unchanged.
        if (event.getAction() == 0) {
            host.touchDownX = event.getX();
            host.touchDownY = event.getY();
        }
        if (event.getAction() == 1) {
            host.touchUpX = event.getX();
            host.touchUpY = event.getY();
        }
        // Returning false leaves the event unconsumed, so the view's click handling still runs.
        return false;
    }
}
