/*
 * Touch listener that reports an upward swipe: DOWN records the start, MOVE compares the vertical
 * distance with a pixel threshold and calls the callback once, and UP or CANCEL resets for the
 * next gesture.
 */
package com.selvavio.shake;

import android.view.MotionEvent;
import android.view.View;

public final class SwipeDetector implements View.OnTouchListener {

    public final SwipeCallback callback;
    public final int threshold;

    public SwipeDetector(int threshold, SwipeCallback callback) {
        this.callback = callback;
        this.threshold = threshold;
    }

    public float startX, startY;
    public float lastX;
    public boolean swiping = false;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // getAction is not masked, so multi-pointer actions carry index bits, match no case and
        // are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;


            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startX = startY = lastX = 0;
                swiping = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - startY;
                // Only upward movement counts, and it fires once per gesture until ACTION_UP or
                // ACTION_CANCEL clears swiping. Example: threshold 100, down at y 800, move to 690 fires.
                if (deltaY < 0 && Math.abs(deltaY) >= threshold && !swiping) {
                    lastX = event.getX();
                    float lastY = event.getY();
                    callback.onSwipe(startX, startY, lastX, lastY);
                    swiping = true;
                }
                break;
        }


        // Every event is consumed; taking ACTION_DOWN is what makes Android deliver the following
        // MOVE and UP events here, and it also keeps the view's own onTouchEvent, and so its click
        // handling, from running.
        return true;
    }
}
