/*
 * A clickable View that records touches and, when swipe is on, sends them through a SwipeDetector,
 * treating a nearly still release with no swipe as a click. Swipe results reach the user's
 * listener through detectorListener, which first refreshes the detector's screen origin. Turning
 * swipe on sets up the detector and a default distance; turning it off clears all detector state.
 * On detach the view resets its touch data and sets the user's listener aside; on attach it puts
 * that listener back.
 */
package com.welbetia.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.welbetia.sdk.view.ClickTracker;

/**
 * 自定义点击按钮  支持滑动手势检测
 */
public class HXInteractHotZone extends View {

    public final ClickTracker touchTracker = new ClickTracker();
    public final SwipeDetector swipeDetector = new SwipeDetector();
    public SwipeDetector.SwipeListener swipeListener;
    public boolean swipeEnabled;
    /**
     * One method reference kept as a field, so the detector is always given the same listener
     * instance.
     */
    public final SwipeDetector.SwipeListener detectorListener = this::notifySwipeListener;
    /**
     * Holds the user's listener while the view is detached; onAttachedToWindow restores it unless
     * a new one was set in the meantime.
     */
    private SwipeDetector.SwipeListener detachedSwipeListener;

    public HXInteractHotZone(Context context) {
        super(context);
        initView();
    }

    public HXInteractHotZone(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HXInteractHotZone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Being clickable lets super.onTouchEvent turn taps into clicks when swipe is off.
        setClickable(true);
    }
    @Override
    public final boolean performClick() {
        return super.performClick();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            touchTracker.recordTouch(event);
            return super.onTouchEvent(event);
        }

        touchTracker.recordTouch(event);
        // With swipe on, super.onTouchEvent is skipped, so the click has to be raised by hand
        // below and the return value comes from the detector.
        boolean handled = swipeDetector.handleTouch(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float absDeltaX = Math.abs(swipeDetector.deltaX);
            float absDeltaY = Math.abs(swipeDetector.deltaY);
            // A release counts as a tap only if it moved under 10 pixels on both axes and was not
            // a swipe; a move of 6 by 9 clicks, while a move of 12 by 0 does not.
            if (absDeltaX < 10f && absDeltaY < 10f
                    && !swipeDetector.swiped) {
                performClick();
            }
        }
        return handled;
    }

    /**
     * The origin is refreshed on every swipe so the detector's info matches where the view
     * currently sits on screen.
     */
    private void notifySwipeListener() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        swipeDetector.originX = location[0];
        swipeDetector.originY = location[1];
        if (swipeListener != null) {
            swipeListener.onSwipe();
        }
    }

    public float[] getCombinedClickPositionInfo() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return touchTracker.getCombinedPositionInfo(location);
    }

    /**
     * 设置滑动监听
     *
     * @param swipeListener 回调
     */
    public void setOnSwipeListener(SwipeDetector.SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
        // While swipe is off, the listener is only stored; it is wired to the detector when
        // setSwipeEnabled(true) is called.
        if (swipeEnabled) {
            swipeDetector.setListener(detectorListener);
        }
    }

    /**
     * 设置滑动距离
     *
     * @param swipeDistance 单位像素
     */
    public void setSwipeDistance(int swipeDistance) {
        // Negative values become 0, and 0 makes the next enable compute the default distance.
        swipeDetector.swipeDistance = Math.max(0, swipeDistance);
    }

    /**
     * 设置是否开启滑动 开启时若未设置滑动距离，默认为屏幕宽度的 30%，上限 360dp
     *
     * @param enabled 是否开启
     */
    public void setSwipeEnabled(boolean enabled) {
        if (swipeEnabled == enabled) {
            return;
        }
        swipeEnabled = enabled;
        if (enabled) {
            swipeDetector.directions = 128;
            if (swipeDetector.swipeDistance <= 0) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                int screenWidth = metrics.widthPixels;
                // On a 1080px screen at density 3 the cap is 1080px, so the distance is 324px; at
                // density 2 the cap is 720px, so it is 216px.
                int widthLimitPx = (int) (360f * metrics.density);
                int baseWidth = screenWidth > widthLimitPx ? widthLimitPx : screenWidth;
                // Integer maths drops any fraction, so a base of 1001 gives 300.
                swipeDetector.swipeDistance = baseWidth * 30 / 100;
            }
            swipeDetector.setListener(detectorListener);
        } else {
            // Turning swipe off also resets any custom distance, so turning it on again uses the
            // screen-based default unless a distance is set first.
            swipeDetector.setListener(null);
            swipeDetector.directions = 0;
            swipeDetector.swipeDistance = 0;
            swipeDetector.startX = 0f;
            swipeDetector.startY = 0f;
            swipeDetector.deltaX = 0f;
            swipeDetector.deltaY = 0f;
            swipeDetector.swiped = false;
        }
    }

    public float[] getSwipeInfo() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The origin is updated before the detector builds its info, so positions use the current
        // screen location.
        swipeDetector.originX = location[0];
        swipeDetector.originY = location[1];
        return swipeDetector.getInfo();
    }

    public int getSwipeDistance() {
        return swipeDetector.swipeDistance;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A listener set while the view was detached takes priority over the one set aside.
        if (swipeListener == null) {
            swipeListener = detachedSwipeListener;
        }
        detachedSwipeListener = null;
        if (swipeEnabled) {
            swipeDetector.setListener(detectorListener);
        }
    }
    @Override
    public final void onDetachedFromWindow() {
        // Every tracker position and time is reset to -1 on detach, so values from a previous
        // attachment are not reported.
        touchTracker.downX = -1f;
        touchTracker.downY = -1f;
        touchTracker.upX = -1f;
        touchTracker.upY = -1f;
        touchTracker.downTime = -1L;
        touchTracker.upTime = -1L;
        swipeDetector.setListener(null);
        // The user's listener is set aside rather than dropped, so reattaching the view restores
        // swipe callbacks.
        detachedSwipeListener = swipeListener;
        swipeListener = null;
        super.onDetachedFromWindow();
    }
}
