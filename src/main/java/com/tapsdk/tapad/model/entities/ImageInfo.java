package com.tapsdk.tapad.model.entities;

/**
 * One image of an ad's material (or an app's icon).
 */
public final class ImageInfo {
    public String imageUrl;

    public ImageInfo() {
    }

    public ImageInfo(TapAdResp.ImageObject image) {
        this.imageUrl = image.getUrl();
    }
    public int width;
    public int height;
}
