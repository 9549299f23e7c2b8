package com.bririvan.sdk.deeplink;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bririvan.sdk.device.Logger;

/**
 * 划一划：手指按下后划过一段距离再抬起，回调按下和抬起两个事件
 */
public class SlideTouchListener implements View.OnTouchListener {

    public interface OnSlideListener {
        void onSlide(MotionEvent down, MotionEvent up);
    }

    public final String tag;
    public final OnSlideListener listener;
    /** 至少划过的距离（像素） */
    public final int minDistance;
    public MotionEvent downEvent;

    public SlideTouchListener(Context context, String tag, OnSlideListener listener) {
        this.tag = tag;
        this.listener = listener;
        this.minDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downEvent = MotionEvent.obtain(event);
                    return true;
                case MotionEvent.ACTION_UP:
                    if (downEvent != null) {
                        float dx = event.getX() - downEvent.getX();
                        float dy = event.getY() - downEvent.getY();
                        if (Math.sqrt(dx * dx + dy * dy) >= minDistance && listener != null) {
                            listener.onSlide(downEvent, event);
                        }
                        downEvent = null;
                    }
                    return true;
                default:
                    return true;
            }
        } catch (Throwable e) {
            Logger.error(tag + "划一划处理异常: " + e);
            return false;
        }
    }
}
