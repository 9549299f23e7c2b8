/*
 * Holds a Point in a final field so PathEvaluator can return it as an animator value.
 */
package com.selvavio.animation;

import android.graphics.Point;

public final class PointWrapper {
    public final Point point;

    public PointWrapper(Point point) {
        this.point = point;
    }
}
