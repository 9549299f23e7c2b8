package com.jalnotra.utils;

import android.content.Context;

/**
 * The AdView SDK's shared helpers: the app context the SDK runs in and its version.
 */
public class AdUtils {
    /** Must equal the loader version InitSDKManager records. */
    public static final int VERSION = 427;
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

}
