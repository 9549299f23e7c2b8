/*
 * A TextView that passes each touch event to its ClickTracker and exposes the recorded click
 * positions in view coordinates, in screen coordinates from its current on-screen location, or
 * combined.
 */
package com.welbetia.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.welbetia.sdk.click.ClickTracker;

public class HXTextView extends TextView {

    public ClickTracker clickTracker = new ClickTracker();

    public HXTextView(Context context) {
        super(context);
    }

    public HXTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HXTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 返回相对于View坐标系的点击位置信息
    public float[] getClickPositionInfo() {
        return clickTracker.getRelativeInfo();
    }

    // 根据View在屏幕上的位置，返回屏幕坐标系的点击位置信息
    public float[] getAbsoluteClickPositionInfo() {
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        return clickTracker.getAbsoluteInfo(location);
    }

    // 返回View坐标系和屏幕坐标系组合的点击位置信息
    public float[] getCombinedClickPositionInfo() {
        // getLocationOnScreen fills location with the view's left and top in screen pixels at the
        // time of the call.
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        return clickTracker.getCombinedInfo(location);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Tracking happens first, and the result of TextView's own handling is passed through
        // unchanged.
        clickTracker.record(event);
        return super.onTouchEvent(event);
    }

}
