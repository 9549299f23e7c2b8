/*
 * Stores the down and up positions of a touch on its view in the host dialog, where the click
 * reporting code can read them.
 */
package com.selvavio.interstitial;

import android.view.MotionEvent;
import android.view.View;

public final class TouchLocationListener implements View.OnTouchListener {
    public final InterstitialAdDialog host;

    public TouchLocationListener(InterstitialAdDialog ctx) {
        host = ctx;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; moves and cancels are ignored.
        if (event.getAction() == 0) {
            host.touchDownX = event.getX();
            host.touchDownY = event.getY();
        }
        if (event.getAction() == 1) {
            host.touchUpX = event.getX();
            host.touchUpY = event.getY();
        }
        // False means the touch is not consumed, so click listeners on the same view still fire.
        return false;
    }
}
