package com.seldenix.ssp.ad.core.log;

import android.util.Log;

import java.util.Map;

/**
 * One entry for the SDK's log report: its stage, code, message and data.
 */
public class LogEntry {
    public final SDKLogStage stage;
    public final String code;
    public final String message;
    public final Map<String, Object> data;
    public final String extra;

    public LogEntry(SDKLogStage stage, String code, String message, Map<String, Object> data, String extra) {
        this.stage = stage;
        this.code = code;
        this.message = message;
        this.data = data;
        this.extra = extra;
    }

    /** An error entry: the message followed by the exception and its stack trace. */
    public static LogEntry fromException(Throwable error, String code, String message) {
        return new LogEntry(SDKLogStage.YTAdSDKErrorStage, code, message + Log.getStackTraceString(error), null, null);
    }

    @Override
    public String toString() {
        return stage + " " + code + " " + message + " " + data + " " + extra;
    }
}
