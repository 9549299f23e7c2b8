/*
 * A BaseWebView that remembers the view-relative coordinates of the latest down and up touch
 * events. They are captured before normal dispatch, so the web content still receives every event.
 */
package com.welbetia.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.welbetia.sdk.view.BaseWebView;

public class ADWebView extends BaseWebView {

    /**
     * All four values are 0 before the first touch and keep their last value until the next
     * matching event.
     */
    public float down_x;
    public float down_y;
    public float up_x;
    public float up_y;

    public ADWebView(Context context) {
        super(context);
    }

    public ADWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Moves and cancels match neither check, so the stored points are left as they were.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            down_x = ev.getX();
            down_y = ev.getY();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            up_x = ev.getX();
            up_y = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    public float getDown_x() {
        return down_x;
    }

    public float getDown_y() {
        return down_y;
    }

    public float getUp_x() {
        return up_x;
    }

    public float getUp_y() {
        return up_y;
    }
}
