package com.welbetia.sdk.view;

import android.view.MotionEvent;

/**
 * Records where and when a view was pressed and released, for the click report. A position info is
 * {downX, downY, upX, upY, press duration in ms}; the absolute one is shifted by the view's place on
 * screen; the combined one is the four view coordinates, the four screen coordinates and the duration.
 */
public class ClickTracker {
    public float downX = -1f;
    public float downY = -1f;
    public float upX = -1f;
    public float upY = -1f;
    public long downTime = -1L;
    public long upTime = -1L;

    public void recordTouch(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downTime = ev.getEventTime();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            upX = ev.getX();
            upY = ev.getY();
            upTime = ev.getEventTime();
        }
    }

    private float duration() {
        return downTime >= 0 && upTime >= downTime ? upTime - downTime : -1f;
    }

    public float[] getPositionInfo() {
        return new float[]{downX, downY, upX, upY, duration()};
    }

    public float[] getAbsolutePositionInfo(int[] location) {
        return new float[]{downX + location[0], downY + location[1], upX + location[0], upY + location[1], duration()};
    }

    public float[] getCombinedPositionInfo(int[] location) {
        float[] a = getAbsolutePositionInfo(location);
        return new float[]{downX, downY, upX, upY, a[0], a[1], a[2], a[3], duration()};
    }
}
