package com.selvavio.open.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When one round of the StarsRotateView's animation ends, asks its handler for the next round after a pause.
 */
public final class RotateAnimatorListener extends AnimatorListenerAdapter {
    public final StarsRotateView view;

    public RotateAnimatorListener(StarsRotateView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (view.handler != null) {
            view.handler.sendEmptyMessageDelayed(1, view.getAnimationDelayTime());
        }
    }
}
