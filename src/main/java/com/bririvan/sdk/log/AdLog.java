package com.bririvan.sdk.log;

import android.util.Log;

/**
 * 渠道广告日志，标签 DM_SDK_CHANNEL
 */
public class AdLog {

    public static final String TAG = "DM_SDK_CHANNEL";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
