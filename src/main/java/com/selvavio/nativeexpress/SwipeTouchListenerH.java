package com.selvavio.nativeexpress;

import android.view.MotionEvent;
import android.view.View;

/**
 * Records press and release positions on the owner for click reporting.
 */
public final class SwipeTouchListenerH implements View.OnTouchListener {
    public final NativeExpressView owner;

    public SwipeTouchListenerH(NativeExpressView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            owner.downX = motionEvent.getX();
            owner.downY = motionEvent.getY();
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            owner.upX = motionEvent.getX();
            owner.upY = motionEvent.getY();
        }
        // Returning false keeps the event flowing to click listeners.
        return false;
    }
}
