/*
 * Reacts to the erase animation: each repeat bumps the view's repeatCount, and the end stops the
 * animation with both flags false.
 */
package com.selvavio.open.widget.erase;

import android.animation.Animator;

public final class EraseAnimatorListener implements Animator.AnimatorListener {
  public final EraseImageView view;

  public EraseAnimatorListener(EraseImageView view) {
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animator animation) {

  }

  @Override
  public void onAnimationEnd(Animator animation) {
    view.stopAnimation(false, false);
  }

  @Override
  public void onAnimationCancel(Animator animation) {

  }

  @Override
  public void onAnimationRepeat(Animator animation) {
    // The counter is a field on the view, so EraseImageView's own code shares the count.
    view.repeatCount++;
  }
}
