/*
 * Drives a StarsCountdownImageView's progress: each tick stores the remaining fraction and
 * requests a redraw, and completion forwards to the view's callback.
 */
package com.selvavio.open.widget;

import com.selvavio.support.PausableTimer;

public final class CountdownImageTimer extends PausableTimer {
    public final StarsCountdownImageView imageView;

    public CountdownImageTimer(StarsCountdownImageView imageView, long timeMs) {
        super(timeMs, 0);
        this.imageView = imageView;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Remaining time over the view's total, e.g. 2500 of 5000 ms gives 0.5.
        imageView.progress = (float) millisUntilFinished / imageView.countdownTime;
        imageView.postInvalidate();
    }

    @Override
    public final void onFinish() {
        // The callback is optional, so completion does nothing when none is set.
        CountdownFinishListener finishListener = imageView.callback;
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }
}
