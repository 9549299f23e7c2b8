package com.bririvan.sdk.debug;

import android.util.Log;

/**
 * 日志打点的调试日志，标签 DM_SDK_LOG
 */
public class DebugLog2 {

    public static final String TAG = "DM_SDK_LOG";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
