package com.tapsdk.tapad.log;

import android.util.Log;

/**
 * The SDK's log: errors are always written; the level set at init decides whether debug output is wanted.
 */
public final class TapADLogger {
    public enum Level {
        DEBUG, INFO
    }

    static final String TAG = "TapAD";
    static volatile Level level = Level.INFO;

    public static void setLevel(Level level) {
        TapADLogger.level = level;
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void d(String message) {
        if (level == Level.DEBUG) {
            Log.d(TAG, message);
        }
    }
}
