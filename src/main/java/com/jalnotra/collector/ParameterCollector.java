package com.jalnotra.collector;

import android.view.MotionEvent;

import com.jalnotra.collector.bean.AdBean;

/** Keeps what the click reports of an ad need: where the last touch went down and up, and the ad view's size. */
public class ParameterCollector {
    private final AdBean adBean;
    private float downX = -999, downY = -999, upX = -999, upY = -999;
    private int width, height;

    public ParameterCollector(AdBean adBean) {
        this.adBean = adBean;
    }

    public void collectParameter(MotionEvent event) {
        if (event == null) return;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            upX = event.getX();
            upY = event.getY();
        }
    }

    /** The touch (may be null) and the view's size. */
    public void collectParameter(MotionEvent event, int width, int height) {
        collectParameter(event);
        this.width = width;
        this.height = height;
    }
}
