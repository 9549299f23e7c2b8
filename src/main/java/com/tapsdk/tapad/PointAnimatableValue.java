/*
 * Holds point keyframes and builds an animation for them. When the first keyframe has path data it
 * builds a path-based animation, otherwise a plain point animation. The no-argument form holds one
 * keyframe at the origin.
 */
package com.tapsdk.tapad;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PointAnimatableValue implements AnimatableValue<PointF, PointF> {

    public final List<Keyframe2<PointF>> keyframes;

    public PointAnimatableValue() {
        keyframes = Collections.singletonList(new Keyframe2<>(new PointF(0, 0)));
    }

    public PointAnimatableValue(ArrayList<Keyframe2<PointF>> jsonKeyframes) {
        keyframes = jsonKeyframes;
    }


    @Override
    public final AnimationBase<PointF, PointF> createAnimation() {
        if (keyframes.get(0).pathData == null) {
            return new PointValueAnimation(keyframes);
        } else {
            return new PathValueAnimation(keyframes);
        }
    }
}
