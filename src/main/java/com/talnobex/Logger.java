package com.talnobex;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logs its parts joined by spaces, only while debug is on.
 */
final class Logger {
    private static boolean debug;

    private Logger() {
    }

    static void setDebug(boolean on) {
        debug = on;
    }

    static void log(String... parts) {
        if (debug) Log.d("talnobex", TextUtils.join(" ", parts));
    }
}
