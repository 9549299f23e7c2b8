package com.seldenix.ssp.ad.core.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Starts jobs together; runs onDone once all of them call back, or onTimeout once the time is up, whichever is first. */
public final class SDKConcurrentExecutor {
    /** A job that runs the given callback when it is finished. */
    public interface Job {
        void start(Runnable callback);
    }

    private final List<Job> jobs;
    private final Runnable onDone;
    private final long timeoutMs;
    private final Runnable onTimeout;
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SDKConcurrentExecutor(List<Job> jobs, Runnable onDone, long timeoutMs, Runnable onTimeout) {
        this.jobs = jobs;
        this.onDone = onDone;
        this.timeoutMs = timeoutMs;
        this.onTimeout = onTimeout;
    }

    public void execute() {
        if (jobs.isEmpty()) {
            finish(onDone);
            return;
        }
        AtomicInteger left = new AtomicInteger(jobs.size());
        handler.postDelayed(() -> finish(onTimeout), timeoutMs);
        for (Job job : jobs) {
            job.start(() -> {
                if (left.decrementAndGet() == 0) finish(onDone);
            });
        }
    }

    private void finish(Runnable then) {
        if (finished.compareAndSet(false, true)) then.run();
    }
}
