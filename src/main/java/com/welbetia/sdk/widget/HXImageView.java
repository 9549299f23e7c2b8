/*
 * An ImageView that feeds every touch event to a ClickTracker before normal handling. It exposes
 * the tracker's click positions either as recorded or combined with the view's current on-screen
 * location.
 */
package com.welbetia.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.welbetia.sdk.view.ClickTracker;

public class HXImageView extends ImageView{
    public ClickTracker touchTracker = new ClickTracker();



    public HXImageView(Context context) {
        super(context);
    }

    public HXImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HXImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // The event is recorded before super so the tracker sees it whether or not the image
        // handles it.
        touchTracker.recordTouch(ev);
        return super.onTouchEvent(ev);
    }

    public float[] getClickPositionInfo() {
        return touchTracker.getPositionInfo();
    }

    public float[] getAbsoluteClickPositionInfo() {
        // The screen location is read when this is called, so if the view has moved since the
        // click, the result uses its new position.
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        return touchTracker.getAbsolutePositionInfo(location);
    }

    public float[] getCombinedClickPositionInfo() {
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        return touchTracker.getCombinedPositionInfo(location);
    }
}
