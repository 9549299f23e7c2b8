/*
 * Combines three float animations taken from a MergePathsData. Each is created, registered with
 * the Composition and observed, and an update from any of them is forwarded to every entry in
 * listeners. mergeMode keeps the mode read from the data. setContents does nothing and getName
 * returns null.
 */
package com.tapsdk.tapad;

import java.util.ArrayList;
import java.util.List;

public final class CompositeFloatAnimator implements Content, AnimationBase.AnimationUpdateListener {

    /**
     * A raw list: onAnimationUpdate casts each entry to AnimationUpdateListener, so any other type
     * added here throws at the next update.
     */
    public final ArrayList listeners = new ArrayList<>();
    public final int mergeMode;
    public final FloatAnimation firstAnimation;
    public final FloatAnimation secondAnimation;
    public final FloatAnimation thirdAnimation;

    public CompositeFloatAnimator(Composition comp, MergePathsData mergPath) {
        this.mergeMode = mergPath.getMergeMode();
        AnimationBase<Float, Float> base = mergPath.getFirst().createAnimation();
        // The cast requires createAnimation to return FloatAnimation instances.
        this.firstAnimation = (FloatAnimation) base;
        AnimationBase<Float, Float> base2 = mergPath.getSecond().createAnimation();
        this.secondAnimation = (FloatAnimation) base2;
        AnimationBase<Float, Float> base3 = mergPath.getThird().createAnimation();
        this.thirdAnimation = (FloatAnimation) base3;
        comp.addAnimation(base);
        comp.addAnimation(base2);
        comp.addAnimation(base3);
        base.addUpdateListener(this);
        base2.addUpdateListener(this);
        base3.addUpdateListener(this);
    }

    @Override
    public final void onAnimationUpdate() {
        for (int i = 0; i < listeners.size(); i++) {
            AnimationBase.AnimationUpdateListener animationUpdateListener =
                    (AnimationBase.AnimationUpdateListener) listeners.get(i);
            animationUpdateListener.onAnimationUpdate();
        }
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {

    }

    @Override
    public final String getName() {
        return null;
    }

}
