package com.welbetia.sdk.download;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's app downloads on its own thread; one per process.
 */
public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final Map<String, Object> tasks = new ConcurrentHashMap<>();
    private volatile Context context;
    private volatile ExecutorService executor;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context ctx) {
        context = ctx.getApplicationContext();
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public synchronized void shutdown() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public void clear() {
        tasks.clear();
        context = null;
    }
}
