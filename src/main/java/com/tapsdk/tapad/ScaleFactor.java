/*
 * Immutable pair of horizontal and vertical scale factors; the no-argument constructor gives 1 ×
 * 1, and toString prints it as "1.0x1.0".
 */
package com.tapsdk.tapad;

public final class ScaleFactor {
    public final float scaleX;
    public final float scaleY;

    @Override
    public final String toString() {
        return scaleX + "x" + scaleY;
    }

    public ScaleFactor() {
        this(1.0F, 1.0F);
    }

    public ScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
