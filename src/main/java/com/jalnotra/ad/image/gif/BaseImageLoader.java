package com.jalnotra.ad.image.gif;

import android.content.Context;
import android.graphics.Bitmap;

/** Base of the SDK's image loaders: the image's address, its decoded frames, and the size they report. */
public abstract class BaseImageLoader {
    protected final Context context;
    protected final String imageUrl;
    /** The decoded image: one bitmap, or one per GIF frame. */
    protected Bitmap[] standardBitmaps;
    /** Sizes are reported divided by 10 to this power. */
    protected int scaleExponent;
    private int imageSize;

    protected BaseImageLoader(Context context, String path) {
        this.context = context;
        this.imageUrl = path;
    }

    /** Starts fetching and decoding the image. */
    protected abstract void startLoading();

    public abstract float getImageScale();

    public abstract int getImageHeight();

    public abstract int getImageWidth();

    public abstract float getImageDensity();

    protected void setImageSize(int size) {
        imageSize = size;
    }
}
