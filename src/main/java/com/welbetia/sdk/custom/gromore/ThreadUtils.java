package com.welbetia.sdk.custom.gromore;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The custom adapters' background pool: loads and readiness checks run off the mediation's thread,
 * shows on the main thread.
 */
final class ThreadUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    static Future<?> runOnThreadPool(Runnable task) {
        return POOL.submit(task);
    }

    static <T> Future<T> runOnThreadPool(Callable<T> task) {
        return POOL.submit(task);
    }

    /** Hands the task from the pool to the main thread, where the ad is shown. */
    static void runOnUIThreadByThreadPool(Runnable task) {
        POOL.execute(() -> new Handler(Looper.getMainLooper()).post(task));
    }
}
