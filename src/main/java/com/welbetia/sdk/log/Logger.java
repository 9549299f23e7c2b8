package com.welbetia.sdk.log;

import android.util.Log;

/**
 * The SDK's log: each line goes to the Android log under the caller's tag.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String msg) {
        debug("HXSdk", msg);
    }

    public static void info(String msg) {
        info("HXSdk", msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg, Throwable t) {
        Log.w(tag, String.valueOf(msg), t);
    }

    public static void log(Throwable t) {
        Log.w("HXSdk", String.valueOf(t), t);
    }
}
