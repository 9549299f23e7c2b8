package com.selvavio.nativeexpress;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the latest down and up positions on the owner.
 */
public final class SwipeTouchListenerG implements View.OnTouchListener {
    public final NativeExpressView owner;

    public SwipeTouchListenerG(NativeExpressView owner) {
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
        // The touch is not consumed, so click handling on the view still runs.
        return false;
    }
}
