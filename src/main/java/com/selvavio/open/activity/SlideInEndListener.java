/*
 * Second stage of the enter animation, run when the video container finishes moving back. It
 * reveals the download frame, moves the root layout to the offsets held by the parent listener and
 * resets the container's translation. It then animates the root back to zero and fades the
 * download frame in, each over 500 ms, and hands the end of the fade to EnterAnimationListener.
 */
package com.selvavio.open.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * 处理 从左侧 滑动到 中心 动画 结束
 */
public final class SlideInEndListener extends AnimatorListenerAdapter {

    public final ViewSlideAnimatorListener parent;

    public SlideInEndListener(ViewSlideAnimatorListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        parent.activity.downloadFrame.setVisibility(View.VISIBLE);
        // The root jumps to the parent's offsets here and is animated back to 0 below, so the
        // whole page moves into place.
        parent.activity.rootLayout.setTranslationX(parent.offsetX);
        parent.activity.rootLayout.setTranslationY(parent.offsetY);
        // Moving the offset from the container to the root keeps the container at the same
        // vertical position on screen while the root animates.
        parent.activity.videoContainer.setTranslationX(0f);
        parent.activity.videoContainer.setTranslationY(0f);

        // playType 为 0 时隐藏视频容器
        if (parent.activity.playType == 0) {
            parent.activity.videoContainer.setVisibility(View.GONE);
        }

        ViewPropertyAnimator animate = parent.activity.rootLayout.animate();
        animate.translationX(0).translationY(0).setDuration(500).start();
        // Alpha animates to 1, so the frame is expected to start transparent.
        // EnterAnimationListener receives the end of this fade.
        parent.activity.downloadFrame.animate().alpha(1).setDuration(500).setListener(new EnterAnimationListener(this)).start();
    }


}
