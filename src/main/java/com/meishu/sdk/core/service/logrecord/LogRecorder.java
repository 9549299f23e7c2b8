package com.meishu.sdk.core.service.logrecord;

import android.util.Log;

/**
 * Records an SDK event (its type, a message and where it came from) in the log.
 */
public final class LogRecorder {
    private LogRecorder() {
    }

    public static void record(int type, String message, Object source) {
        Log.d("MsLogRecorder", type + " " + message + " " + (source != null ? source.getClass().getSimpleName() : ""));
    }
}
