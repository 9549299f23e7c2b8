package com.selvavio.open.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When one round of the StarsSlideView's animation ends, asks its handler for the next round after a pause.
 */
public final class SlideAnimatorListener extends AnimatorListenerAdapter {
    public final StarsSlideView view;

    public SlideAnimatorListener(StarsSlideView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (view.handler != null) {
            view.handler.sendEmptyMessageDelayed(1, view.getAnimationDelayTime());
        }
    }
}
