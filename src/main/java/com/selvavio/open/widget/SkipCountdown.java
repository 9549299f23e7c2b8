package com.selvavio.open.widget;

import android.view.View;

import com.selvavio.support.PausableTimer;

/**
 * The skip view's countdown: each second shows the seconds left (agoTimer + n + afterTimer) and keeps
 * them in remainder; the skip text shows once the seconds left reach showSkipTime (-1: at once); at
 * the end the callback hears of it.
 */
public final class SkipCountdown extends PausableTimer {
    public final StarsSkipView view;

    public SkipCountdown(StarsSkipView view, long timeMs) {
        super(timeMs);
        this.view = view;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int seconds = (int) Math.ceil(millisUntilFinished / 1000.0);
        view.remainder = seconds;
        view.setDownTimeText(view.agoTimer + seconds + view.afterTimer);
        boolean skippable = view.showSkipTime < 0 || seconds <= view.showSkipTime;
        view.skipText.setVisibility(skippable ? View.VISIBLE : View.GONE);
        view.dividerView.setVisibility(skippable ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onFinish() {
        view.remainder = 0;
        if (view.callback != null) {
            view.callback.onFinish();
        }
    }
}
