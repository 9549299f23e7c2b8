package com.welbetia.sdk.util;

import android.util.Log;

/**
 * The player's and views' log, under the tag "HXSdk" unless a tag is given; it hands each line on to the SDK's log
 * ({@link com.welbetia.sdk.log.Logger}).
 */
public final class Logger {
    private static final String TAG = "HXSdk";

    private Logger() {
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void d(String format, Object... args) {
        debug(String.format(format, args));
    }

    public static void w(String msg) {
        warn(TAG, msg);
    }

    public static void e(String msg) {
        error(TAG, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        com.welbetia.sdk.log.Logger.error(tag, msg, t);
    }

    public static void error(String tag, String msg) {
        com.welbetia.sdk.log.Logger.error(tag, msg);
    }

    public static void debug(String msg) {
        com.welbetia.sdk.log.Logger.debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        com.welbetia.sdk.log.Logger.debug(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable t) {
        Log.d(tag, String.valueOf(msg), t);
    }

    public static void warn(String tag, String msg) {
        com.welbetia.sdk.log.Logger.warn(tag, msg);
    }
}
