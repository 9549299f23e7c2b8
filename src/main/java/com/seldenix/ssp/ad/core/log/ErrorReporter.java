// Stand-in for the YouT log-report service: entries are written to the device log; no server is called.
package com.seldenix.ssp.ad.core.log;

import android.util.Log;

public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(LogEntry entry) {
        Log.w("ADallianceLog", "report " + entry);
    }
}
