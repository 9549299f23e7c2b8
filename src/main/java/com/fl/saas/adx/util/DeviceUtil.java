package com.fl.saas.adx.util;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

public final class DeviceUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DeviceUtil() {
    }

    /** Runs task on the main thread: at once when called there, else posted to it. */
    public static void postUI(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    /** The screen height in pixels. */
    public static float getMobileHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** Pixels to dip at the screen's density. */
    public static float px2dip(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
