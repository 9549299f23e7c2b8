package com.selvavio.nativeexpress;

import android.view.MotionEvent;
import android.view.View;

/**
 * Records press and release positions on the owner for a later click report. Other actions are
 * ignored.
 */
public final class SwipeTouchListenerB implements View.OnTouchListener {
    public final NativeExpressView owner;

    public SwipeTouchListenerB(NativeExpressView owner) {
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
        // Returning false lets the view's own click handling still run.
        return false;
    }
}
