package com.fl.saas;

import android.content.Context;

import java.io.File;

/** Where the image cache keeps its files: a folder in the app's cache directory. */
public final class CacheDirs {
    private CacheDirs() {
    }

    public static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "fl_images");
    }
}
