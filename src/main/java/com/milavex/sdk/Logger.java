package com.milavex.sdk;

import android.util.Log;

/**
 * The SDK's log, under one tag.
 */
public final class Logger {
    private static final String TAG = "MilaVex";

    private Logger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
