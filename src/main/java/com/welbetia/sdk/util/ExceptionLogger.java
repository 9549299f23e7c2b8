package com.welbetia.sdk.util;

import com.welbetia.sdk.log.Logger;

/**
 * Logs a caught exception after the message that says where it was caught.
 */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable t, MessageBuilder message, String tag) {
        Logger.error(tag, message.append(t == null ? "" : t.getMessage()).toString(), t);
    }
}
