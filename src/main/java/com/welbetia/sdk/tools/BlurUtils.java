package com.welbetia.sdk.tools;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap by scaling it down to an eighth and back up with filtering.
 */
public final class BlurUtils {
    private BlurUtils() {
    }

    public static Bitmap blur(Context context, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        int w = Math.max(1, bitmap.getWidth() / 8);
        int h = Math.max(1, bitmap.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
        if (small != bitmap && small != blurred) small.recycle();
        return blurred;
    }
}
