package com.welbetia.sdk.c;

/**
 * The size an image is decoded to: e is the width, f the height, in pixels (0 = not set).
 */
public class j {
    public int e;
    public int f;
}
