package com.welbetia.sdk.trace;

import com.welbetia.sdk.log.Logger;

/**
 * Runs a step under a trace name; a step that throws is logged under that name.
 */
public final class Tracer {
    private Tracer() {
    }

    public static void trace(Runnable step, String name) {
        try {
            step.run();
        } catch (Throwable t) {
            Logger.log("Tracer", name, t);
        }
    }
}
