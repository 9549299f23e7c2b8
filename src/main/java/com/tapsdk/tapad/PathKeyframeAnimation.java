/*
 * Keyframe animation for shape path data, whose animatable is a PathAnimatable built over the same
 * keyframe list.
 */
package com.tapsdk.tapad;

import java.util.ArrayList;

public final class PathKeyframeAnimation extends KeyframeAnimationBase<ShapeData, ShapeData> {
    public PathKeyframeAnimation(ArrayList arrayList) {
        super(arrayList);
    }

    @Override // com.tapsdk.tapad.KeyframeAnimationBase
    public final PathAnimatable createAnimatable() {
        return new PathAnimatable(this.keyframes);
    }
}
