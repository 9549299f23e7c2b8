package com.tapsdk.tapad;

/**
 * Runs a task on the SDK's main-thread handler.
 */
public final class TaskRunner {
    public static void post(Runnable task) {
        TapAdExecutors.mainHandler.post(task);
    }
}
