/*
 * Three static helpers map to Android error, info and debug levels under one shared tag with a
 * fixed prefix; the global log flag is read on every call, so toggling it takes effect
 * immediately.
 */
package com.bririvan.sdk.log3;

import android.util.Log;

import com.bririvan.sdk.cache.SdkRuntime;

/**
 * 渠道日志输出工具类，仅在开启日志时输出
 */
public class ChannelLog {
    public static void error(String msg) {
        if (SdkRuntime.getGlobalConfig().isLogEnabled()) {
            Log.e("DM_SDK_CHANNEL", "魔秀->" + msg);
        }
    }

    public static void info(String msg) {
        if (SdkRuntime.getGlobalConfig().isLogEnabled()) {
            Log.i("DM_SDK_CHANNEL", "魔秀->" + msg);
        }
    }

    public static void debug(String msg) {
        if (SdkRuntime.getGlobalConfig().isLogEnabled()) {
            Log.d("DM_SDK_CHANNEL", "魔秀->" + msg);
        }
    }
}
