package com.selvavio.core.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's worker threads: a pool for downloads and one thread for tasks that must run in order.
 */
public final class SAExecutorUtils {
    private static final SAExecutorUtils INSTANCE = new SAExecutorUtils();
    private final ExecutorService downloadPool = Executors.newFixedThreadPool(3);
    private final ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();

    public static SAExecutorUtils getInstance() {
        return INSTANCE;
    }

    public ExecutorService getDownloadPool() {
        return downloadPool;
    }

    public ExecutorService getSingleThreadPool() {
        return singleThreadPool;
    }
}
