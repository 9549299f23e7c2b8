package com.welbetia.sdk.widget;

import android.view.MotionEvent;

/**
 * Tells a swipe on HXInteractHotZone: once a press has moved swipeDistance pixels in an allowed
 * direction (directions: 1 left, 2 up, 4 right, 8 down, 128 any; 0 none), the listener hears it once.
 */
public class SwipeDetector {

    public interface SwipeListener {
        void onSwipe();
    }

    public int directions;
    public int swipeDistance;
    public float startX;
    public float startY;
    public float deltaX;
    public float deltaY;
    public boolean swiped;
    public int originX;
    public int originY;
    private SwipeListener listener;

    public void setListener(SwipeListener listener) {
        this.listener = listener;
    }

    public boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                deltaX = 0f;
                deltaY = 0f;
                swiped = false;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                deltaX = event.getX() - startX;
                deltaY = event.getY() - startY;
                if (!swiped && swipeDistance > 0 && allowed()) {
                    swiped = true;
                    if (listener != null) {
                        listener.onSwipe();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private boolean allowed() {
        float ax = Math.abs(deltaX);
        float ay = Math.abs(deltaY);
        if ((directions & 128) != 0) {
            return Math.hypot(deltaX, deltaY) >= swipeDistance;
        }
        int direction = ax >= ay ? (deltaX < 0 ? 1 : 4) : (deltaY < 0 ? 2 : 8);
        return (directions & direction) != 0 && Math.max(ax, ay) >= swipeDistance;
    }

    /** The swipe's start and end on screen: {startX, startY, endX, endY}. */
    public float[] getInfo() {
        return new float[]{originX + startX, originY + startY, originX + startX + deltaX, originY + startY + deltaY};
    }
}
