package com.bririvan.sdk.log2;

import android.util.Log;

import com.bririvan.sdk.cache.SdkRuntime;

/**
 * 渠道日志统一
 */
public class ChannelLog {
    /**
     * Writes only when isLogEnabled() returns true; otherwise the message is dropped.
     */
    public static void logInfo(String message) {
        if (SdkRuntime.getGlobalConfig().isLogEnabled()) {
            Log.i("DM_SDK_CHANNEL", "京东->" + message);
        }
    }

    public static void logError(String errorMsg) {
        if (SdkRuntime.getGlobalConfig().isLogEnabled()) {
            Log.e("DM_SDK_CHANNEL", "京东->" + errorMsg);
        }
    }
}
