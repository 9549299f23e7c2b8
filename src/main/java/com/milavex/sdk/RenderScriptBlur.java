/*
 * Blurs bitmaps in place with RenderScript's intrinsic blur, sharing one RenderScript context that
 * init creates. init must run before getInstance, which throws otherwise.
 */
package com.milavex.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RenderScriptBlur {

    private static RenderScriptBlur instance = null;

    private static RenderScript renderScript;

    public static RenderScriptBlur getInstance() {

        if(instance == null) {
            throw new RuntimeException("BlurKit not initialized!");
        }

        return instance;

    }

    /**
     *
     * @param context Activity Context
     */
    public static void init(Context context) {

        // Later init calls are ignored, so the first RenderScript context is kept.
        if(instance != null) return;

        instance = new RenderScriptBlur();
        // The application context is used so the shared RenderScript does not hold the Activity
        // that was passed in.
        renderScript = RenderScript.create(context.getApplicationContext());

    }

    /**
     *
     * @param image Bitmap image to blur
     * @param blurRadius strength of blur
     * @return blurred image bitmap
     */
    public Bitmap blur(Bitmap image, int blurRadius) {

        try {

            final Allocation allocation = Allocation.createFromBitmap(renderScript, image);
            final Allocation outAllocation = Allocation.createTyped(renderScript, allocation.getType());

            // U8_4 means four 8-bit channels per pixel, the layout of an ARGB_8888 bitmap.
            final ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

            // ScriptIntrinsicBlur accepts radii above 0 and up to 25; any other value throws and
            // is caught below.
            intrinsicBlur.setRadius(blurRadius);
            intrinsicBlur.setInput(allocation);
            intrinsicBlur.forEach(outAllocation);

            // The result is written back into the caller's bitmap, so the input is changed and the
            // same object is returned.
            outAllocation.copyTo(image);

        } catch (Throwable e) {

            // On failure the error is logged and the bitmap is returned unblurred.
            Logger.error("blur error: ",e);

        }

        return image;

    }


}
