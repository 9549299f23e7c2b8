package com.selvavio.nativeexpress;

import android.view.MotionEvent;
import android.view.View;

/**
 * A later press overwrites the stored down position, so only the latest gesture is kept.
 */
public final class SwipeTouchListenerD implements View.OnTouchListener {
    public final NativeExpressView owner;

    public SwipeTouchListenerD(NativeExpressView owner) {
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
        // Returning false leaves the event for the view's normal click path.
        return false;
    }
}
