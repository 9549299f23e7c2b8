package com.welbetia.sdk.click;

import android.view.MotionEvent;

/**
 * The click recorder of view.ClickTracker under the names the text and animation widgets call.
 */
public class ClickTracker extends com.welbetia.sdk.view.ClickTracker {

    public void record(MotionEvent ev) {
        recordTouch(ev);
    }

    public float[] getRelativeInfo() {
        return getPositionInfo();
    }

    public float[] getAbsoluteInfo(int[] location) {
        return getAbsolutePositionInfo(location);
    }

    public float[] getCombinedInfo(int[] location) {
        return getCombinedPositionInfo(location);
    }
}
