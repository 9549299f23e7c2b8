package com.tapsdk.tapad;

import com.tapsdk.tapad.log.TapADLogger;

/** Logs an action code that InteractionActionHandler does not know. */
public final class ActionErrors {
    public static void report(int code) {
        TapADLogger.e("InteractionActionHandler: unknown action " + code);
    }
}
