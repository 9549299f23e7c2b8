/*
 * A FrameLayout that records where a touch gesture started and ended, and remembers its last
 * laid-out size. Each constructor creates a fresh LocationTracker. dispatchTouchEvent copies the
 * screen and view-relative coordinates of down and up events into that tracker before normal
 * dispatch. onSizeChanged caches the width and height for the getters.
 */
package com.welbetia.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.welbetia.sdk.location.LocationTracker;

public class ADContentView extends FrameLayout {

    public LocationTracker location;

    public int adWidth,adHeight;

    public ADContentView(Context context) {
        super(context);
        initLocation();
    }

    public ADContentView(Context context, AttributeSet attrs) { super(context, attrs);initLocation(); }

    public ADContentView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr);initLocation(); }



    /**
     * Replaces any existing tracker, so calling this again discards all recorded coordinates.
     */
    public final void initLocation() {
        location = new LocationTracker();
    }

    /**
     *
     * 获取点击位置
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {


        // Recording here rather than in onTouchEvent captures the position even when a child view
        // consumes the touch.
        if (event.getAction()==MotionEvent.ACTION_DOWN){

            // Raw values are screen coordinates, while getX and getY are relative to this view.
            location.setRawDownX(event.getRawX());

            location.setRawDownY(event.getRawY());

            location.setDownX(event.getX());

            location.setDownY(event.getY());


        }

        // Only the exact ACTION_UP matches; a cancelled gesture leaves the previous up values in
        // place.
        if (event.getAction()==MotionEvent.ACTION_UP){

            location.setRawUpX(event.getRawX());

            location.setRawUpY(event.getRawY());

            location.setUpX(event.getX());

            location.setUpY(event.getY());
        }
        // Recording never changes which view handles the event, because dispatch always continues
        // normally.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both sizes stay 0 until the first layout pass reports a size.
        adWidth = w;
        adHeight = h;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public interface OnSizeChangeListener{
        void onSizeChange();
    }

    public void setOnSizeChangeListener(OnSizeChangeListener onSizeChangeListener) {
        // 监听器不会被保存，也不会被回调
    }

    public LocationTracker getLocation() {
        return location;
    }
}
