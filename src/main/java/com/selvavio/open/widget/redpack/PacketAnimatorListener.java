/*
 * Copies each animated value from the view's ValueAnimator into highlighted.progress, the angle
 * onDraw rotates that packet by, then invalidates the view so the new angle is drawn.
 */
package com.selvavio.open.widget.redpack;

import android.animation.ValueAnimator;

public final class PacketAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final StarsRedPacketRainView view;

    public PacketAnimatorListener(StarsRedPacketRainView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        view.highlighted.progress = value;
        view.invalidate();
    }
}
