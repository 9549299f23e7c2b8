/*
 * First stage of the enter animation chain, run when the earlier slide ends. Over 200 ms it scales
 * the video container back to full size, zeroes its horizontal offset and moves it to offsetY. It
 * then hands its end to SlideInEndListener, which reads the activity and both offsets from this
 * object.
 */
package com.selvavio.open.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

/**
 * 处理 移动到 左侧 动画结束
 */
public final class ViewSlideAnimatorListener extends AnimatorListenerAdapter {

    public final LandingDownLoadActivity activity;
    public final float offsetY, offsetX;

    /**
     * The constructor takes offsetY first and offsetX second, so callers must pass them in that
     * order.
     */
    public ViewSlideAnimatorListener(LandingDownLoadActivity activity, float offsetY, float offsetX) {
        this.activity = activity;
        this.offsetY = offsetY;
        this.offsetX = offsetX;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        ViewPropertyAnimator animate = activity.videoContainer.animate();
        animate.setDuration(200).scaleX(1).scaleY(1).translationX(0).translationY(offsetY);
        // The listener is attached before start, so it is in place for this animation's end.
        animate.setListener(new SlideInEndListener(this));
        animate.start();
    }

}
