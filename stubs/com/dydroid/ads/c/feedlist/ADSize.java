// Plain stand-in for the Dydroid ad SDK's feed ad size (the caller's width and height).
package com.dydroid.ads.c.feedlist;

public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
