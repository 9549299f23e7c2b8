/*
 * Saves the down and up coordinates of a touch on its view into the host dialog, which reads them
 * when reporting clicks.
 */
package com.selvavio.interstitial;

import android.view.MotionEvent;
import android.view.View;

public final class TouchPositionListener implements View.OnTouchListener {
    public final InterstitialAdDialog host;

    public TouchPositionListener(InterstitialAdDialog ctx) {
        host = ctx;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; other actions are ignored.
        if (event.getAction() == 0) {
            host.touchDownX = event.getX();
            host.touchDownY = event.getY();
        }
        if (event.getAction() == 1) {
            host.touchUpX = event.getX();
            host.touchUpY = event.getY();
        }
        // The event is not consumed, so later handlers such as click listeners still receive it.
        return false;
    }
}
