package com.selvavio.nativeexpress;

import android.view.MotionEvent;
import android.view.View;

/**
 * Saves touch down and up positions on the owner for use in click reporting.
 */
public final class SwipeTouchListenerE implements View.OnTouchListener {
    public final NativeExpressView owner;

    public SwipeTouchListenerE(NativeExpressView owner) {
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
        // Not consuming the touch keeps click listeners on the same view working.
        return false;
    }
}
