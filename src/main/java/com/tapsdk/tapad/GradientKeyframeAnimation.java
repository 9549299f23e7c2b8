/*
 * Interpolates gradient keyframes into one reused GradientColor. Each stop's position is blended
 * linearly, and its color through ColorEvaluator.
 */
package com.tapsdk.tapad;

import java.util.List;

public final class GradientKeyframeAnimation extends BaseKeyframeAnimation<GradientColor, GradientColor> {
    // 每次插值复用的结果对象。
    public final GradientColor gradientBuffer;

    public GradientKeyframeAnimation(List<Keyframe2<GradientColor>> keyframes) {
        super(keyframes);
        // Buffer size comes from the first keyframe's start value, or 0 if that value is null.
        int numColors = keyframes.get(0).startValue != null ? keyframes.get(0).startValue.getSize() : 0;
        gradientBuffer = new GradientColor(new float[numColors], new int[numColors]);
    }

    @Override
    public final GradientColor interpolateValue(Keyframe2<GradientColor> keyframe, float keyframeProgress) {
        GradientColor start = keyframe.startValue;
        GradientColor end = keyframe.endValue;
        // Start and end must have the same number of stops; e.g. 3 against 4 throws.
        if (start.colors.length != end.colors.length) {
            throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary ("
                    + start.colors.length + " vs " + end.colors.length + ")");
        }
        for (int i = 0; i < start.colors.length; i++) {
            gradientBuffer.positions[i] = MathUtils.lerp(start.positions[i], end.positions[i], keyframeProgress);
            gradientBuffer.colors[i] = ColorEvaluator.evaluate(keyframeProgress, start.colors[i], end.colors[i]);
        }
        // Returns the shared buffer, so the returned object changes on the next call.
        return gradientBuffer;
    }
}
