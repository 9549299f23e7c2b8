/*
 * Plain data holder of a horizontal origin, offset, size, radius and a progress that starts at 0;
 * only offsetX and progress can change after construction.
 */
package com.selvavio.geometry;

public final class Geometry {
    public final float originX;
    public final float width;
    public final float height;
    public final float radius;
    public float offsetX;
    public float progress;


    /**
     * Argument order differs from field order: offsetX comes second, before width.
     */
    public Geometry(float originX, float offsetX, float width, float height, float radius) {
        this.originX = originX;
        this.offsetX = offsetX;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.progress = 0.0f;
    }
}
