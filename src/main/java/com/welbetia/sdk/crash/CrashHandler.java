package com.welbetia.sdk.crash;

import android.content.Context;
import android.os.Looper;

import com.welbetia.sdk.log.Logger;

/**
 * The SDK's uncaught-exception handler. Mode 1 logs a crash thrown from the SDK's own code on a
 * background thread and keeps the app alive; mode 0 logs it and passes it on; every other crash goes
 * to the handler that was installed before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final Object LOCK = new Object();
    private static final String SDK_PACKAGE = "com.welbetia.sdk";
    private static volatile CrashHandler installed;

    private final Thread.UncaughtExceptionHandler previous;
    private volatile int mode;

    private CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    /** -1 and 0 stand; any other mode is 1. */
    public static int resolveMode(int mode) {
        return mode == -1 || mode == 0 ? mode : 1;
    }

    public static void installHandler(Context context, int mode) {
        if (installed == null || Thread.getDefaultUncaughtExceptionHandler() != installed) {
            installed = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler());
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
    }

    public static void applyHandler(Context context, int mode) {
        if (installed != null) {
            installed.mode = mode;
        }
    }

    public static void restore() {
        synchronized (LOCK) {
            if (installed != null && Thread.getDefaultUncaughtExceptionHandler() == installed) {
                Thread.setDefaultUncaughtExceptionHandler(installed.previous);
            }
            installed = null;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (fromSdk(throwable)) {
            Logger.error("HXSdk", "crash in " + thread.getName(), throwable);
            if (mode == 1 && thread != Looper.getMainLooper().getThread()) {
                return;
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }

    private static boolean fromSdk(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                if (element.getClassName().startsWith(SDK_PACKAGE)) {
                    return true;
                }
            }
        }
        return false;
    }
}
