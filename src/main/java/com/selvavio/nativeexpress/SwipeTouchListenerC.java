package com.selvavio.nativeexpress;

import android.view.MotionEvent;
import android.view.View;

/**
 * Saves down and up positions on the owner. Moves and cancels leave them unchanged.
 */
public final class SwipeTouchListenerC implements View.OnTouchListener {
    public final NativeExpressView owner;

    public SwipeTouchListenerC(NativeExpressView owner) {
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
        // The event is not consumed, so later listeners and click handling still get it.
        return false;
    }
}
