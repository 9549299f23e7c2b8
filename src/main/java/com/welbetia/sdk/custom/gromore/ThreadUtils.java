package com.welbetia.sdk.custom.gromore;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The custom adapters' background pool: loads and readiness checks run off the mediation's thread.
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
}
