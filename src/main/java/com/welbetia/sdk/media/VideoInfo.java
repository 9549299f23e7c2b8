package com.welbetia.sdk.media;

/**
 * A video's source size in pixels.
 */
public class VideoInfo {
    public int width;
    public int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
