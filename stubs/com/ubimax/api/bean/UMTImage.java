// Stand-in for the UBiX mediation's image of a feed ad's material.
package com.ubimax.api.bean;

public class UMTImage {
    public final String url;
    public final int width;
    public final int height;

    public UMTImage(String url) {
        this(url, 0, 0);
    }

    public UMTImage(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
