package com.selvavio.stu.log;

import android.util.Log;

/**
 * Writes each message to logcat.
 */
public class DebugLogTree extends LogTree {
    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        Log.println(priority, tag, message);
    }
}
