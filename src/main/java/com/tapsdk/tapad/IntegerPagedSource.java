/*
 * Specializes KeyframeAnimationBase for Integer values; each createPageSource call wraps the
 * current keyframes in a new IntegerAnimation.
 */
package com.tapsdk.tapad;

import java.util.ArrayList;

public final class IntegerPagedSource extends KeyframeAnimationBase<Integer, Integer> {

  public IntegerPagedSource() {
    super(100);
  }

  public IntegerPagedSource(ArrayList keyframes) {
    super(keyframes);
  }

  @Override
  public final AnimationBase<Integer, Integer> createPageSource() {
    return new IntegerAnimation(keyframes);
  }
}
