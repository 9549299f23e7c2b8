/*
 * Runs a callback every delayMs on the scheduler's handler for as long as its id stays in
 * scheduler.activeTimers; deleting the id stops it at the next run.
 */
package com.welbetia.sdk.media;

import com.welbetia.sdk.util.Logger;

public final class PeriodicTimerTask implements Runnable {
    public final int timerId;
    public final long delayMs;
    public final Runnable callback;

    public final TimerScheduler scheduler;

    public PeriodicTimerTask(TimerScheduler scheduler, int timerId, long delayMs, Runnable callback) {
        this.scheduler = scheduler;
        this.timerId = timerId;
        this.delayMs = delayMs;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The check holds the scheduler lock that writers also take; the callback itself runs
        // outside the lock.
        synchronized (scheduler) {
            // 检查是否已取消
            if (!scheduler.activeTimers.get(timerId, false)) {
                return;
            }
        }
        if (callback != null) {
            try {
                callback.run();
            } catch (Exception e) {
                Logger.e("HandlerTimer",
                        "timer callback error, scene=setPeriodicTimer, timerId=" + timerId + ", delayMs=" + delayMs
                        + ", thread=" + Thread.currentThread().getName(), e);
            }
        }
        // Callback exceptions were only logged above, so the task still reposts, and each period
        // counts from the end of the previous run.
        scheduler.handler.postDelayed(this, delayMs);
    }
}
