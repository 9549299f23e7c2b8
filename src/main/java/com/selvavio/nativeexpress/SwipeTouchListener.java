package com.selvavio.nativeexpress;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stores where a touch starts and ends on the owner, so a later click report can use those
 * coordinates.
 */
public final class SwipeTouchListener implements View.OnTouchListener {
    public final NativeExpressView owner;

    public SwipeTouchListener(NativeExpressView views) {
        this.owner = views;
    }

    @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            owner.downX = motionEvent.getX();
            owner.downY = motionEvent.getY();
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            owner.upX = motionEvent.getX();
            owner.upY = motionEvent.getY();
        }
        // Returning false leaves the event unconsumed, so click listeners on the same view still
        // fire.
        return false;
    }
}
