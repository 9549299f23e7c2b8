/*
 * Glide transformation that blurs bitmaps through BlurUtils.blur, with a clamped radius and an
 * optional downscale factor. equals, hashCode and updateDiskCacheKey all depend on radius and
 * sampleSize, so Glide's caches treat two instances with equal settings as the same
 * transformation. On null, recycled or tiny input, or on OutOfMemoryError, the input bitmap is
 * returned unchanged.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Applies a blur effect to the given bitmap.
 * When sampleSize is greater than 1, the bitmap is scaled down first.
 */
public final class BlurTransformation extends BitmapTransformation {
    /**
     * Written first into the cache key, which keeps this transformation's keys apart from those of
     * other transformations.
     */
    public static final byte[] ID_BYTES =
            "com.tapsdk.tapad.internal.glide.BlurTransformation".getBytes(CHARSET);


    public final int radius;
    public final int sampleSize;

    public BlurTransformation(int radius, int sampleSize, Context context) {
        // Clamps the radius to the range 1 to 25: 40 becomes 25 and 0 becomes 1.
        this.radius = Math.max(1, Math.min(25, radius));
        // Values below 1 become 1, so the division in transform never divides by zero.
        this.sampleSize = Math.max(1, sampleSize);
        context.getApplicationContext();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BlurTransformation)) {
            return false;
        } else {
            BlurTransformation other = (BlurTransformation) obj;
            return this.radius != other.radius ? false : this.sampleSize == other.sampleSize;
        }
    }

    @Override
    public int hashCode() {
        // Adds radius × 1000 + sampleSize to a fixed base; radius 10 and sampleSize 2 add 10002.
        return 1140615256 + this.radius * 1000 + this.sampleSize;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null || toTransform.isRecycled()) {
            return toTransform;
        }
        // Skip extremely small bitmaps
        if (toTransform.getWidth() < 50 || toTransform.getHeight() < 50) {
            return toTransform;
        }
        if (sampleSize == 1) {
            try {
                Bitmap result = BlurUtils.blur(toTransform, radius);
                return result != null ? result : toTransform;
            } catch (OutOfMemoryError e) {
                return toTransform;
            }
        }
        // sampleSize > 1: scale down, then blur
        Bitmap inSampleBitmap = null;
        try {
            // Integer division: a 400×300 bitmap with sampleSize 4 is scaled to 100×75.
            int sampleWidth = toTransform.getWidth() / sampleSize;
            int sampleHeight = toTransform.getHeight() / sampleSize;
            inSampleBitmap = Bitmap.createScaledBitmap(toTransform, sampleWidth, sampleHeight, false);
            Bitmap blurredBitmap = BlurUtils.blur(inSampleBitmap, radius);
            if (blurredBitmap == null) {
                blurredBitmap = toTransform;
            }
            // The blurred result keeps the reduced size; it is not scaled back up here.
            return blurredBitmap;
        } catch (OutOfMemoryError e) {
            return toTransform;
        } finally {
            // createScaledBitmap may return its source when sizes match, so the source is never
            // recycled. Recycling the scaled copy relies on BlurUtils.blur returning a new bitmap
            // rather than its input.
            if (inSampleBitmap != null && inSampleBitmap != toTransform && !inSampleBitmap.isRecycled()) {
                inSampleBitmap.recycle();
            }
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Writes the parts in a fixed order, matching the fields that equals compares.
        messageDigest.update(ID_BYTES);
        messageDigest.update(String.valueOf(this.radius).getBytes(CHARSET));
        messageDigest.update(String.valueOf(this.sampleSize).getBytes(CHARSET));
    }
}
