package com.seldenix.ssp.ad.core.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's threads: a pool for background work and the main thread for views.
 */
public final class SDKThreadDispatcher {
    private static final SDKThreadDispatcher INSTANCE = new SDKThreadDispatcher();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    private SDKThreadDispatcher() {
    }

    public static SDKThreadDispatcher getInstance() {
        return INSTANCE;
    }

    public ExecutorService getPool() {
        return pool;
    }

    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else main.post(runnable);
    }
}
