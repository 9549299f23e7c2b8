/*
 * Runs a callback once on the main thread after a delay, and lets callers cancel it before it
 * fires.
 */
package com.selvavio.support;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DelayedTask {
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable task;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public DelayedTask(long delayMs, Runnable callback) {
        // After the callback runs, cancel drops the handler and task, so later cancel calls do
        // nothing.
        this.task = () -> {
            callback.run();
            cancel();
        };
        handler.postDelayed(task, delayMs);
    }

    public final boolean tryCancel() {
        // compareAndSet lets only the first tryCancel return true, even when several threads call
        // it.
        if (cancelled.compareAndSet(false, true)) {
            cancel();
            return true;
        }
        return false;
    }

    public final void cancel() {
        if (handler != null && task != null) {
            handler.removeCallbacks(task);
            handler = null;
            task = null;
        }
    }
}
