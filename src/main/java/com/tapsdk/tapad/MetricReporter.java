package com.tapsdk.tapad;

import com.tapsdk.tapad.log.TapADLogger;

import java.util.Map;

/**
 * Plain stand-in for the network's metrics upload service: a reported failure is only written to the log.
 */
public final class MetricReporter {
    public static void report(NetworkErrorType type, Exception e, Map<String, Object> extra) {
        TapADLogger.e("metric " + type + " " + extra, e);
    }
}
