package com.selvavio.nativeexpress;

import android.view.MotionEvent;
import android.view.View;

/**
 * Down and up coordinates go to the owner. Any other action leaves them untouched.
 */
public final class SwipeTouchListenerF implements View.OnTouchListener {
    public final NativeExpressView owner;

    public SwipeTouchListenerF(NativeExpressView owner) {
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
        // Returning false leaves the event for later handlers.
        return false;
    }
}
