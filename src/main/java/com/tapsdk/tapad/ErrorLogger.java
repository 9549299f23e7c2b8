package com.tapsdk.tapad;

import com.tapsdk.tapad.log.TapADLogger;

/** Logs an error after the message the caller has begun. */
public final class ErrorLogger {
    public static void logError(Throwable e, StringBuilder message) {
        TapADLogger.e(message.append(e.getMessage()).toString(), e);
    }
}
