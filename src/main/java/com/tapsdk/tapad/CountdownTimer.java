package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * Counts a splash's seconds down on the main thread: a tick at once and then each second (remaining, total),
 * and the finish when none remain.
 */
public final class CountdownTimer {
    /** The splash's length in seconds (the ad's answer names none). */
    public static final int DEFAULT_SECONDS = 5;

    public interface Callback {
        void onTick(int remainingSeconds, int totalSeconds);

        void onFinish();
    }

    public static final class Task {
        public final int totalSeconds;

        public Task(AdInfo adInfo) {
            this.totalSeconds = DEFAULT_SECONDS;
        }
    }

    public final Callback callback;
    int remaining;
    int total;
    private final Runnable step = this::step;

    public CountdownTimer(Callback callback) {
        this.callback = callback;
    }

    public void start(Task task) {
        cancel();
        total = task.totalSeconds;
        remaining = total;
        step();
    }

    private void step() {
        if (remaining <= 0) {
            callback.onFinish();
            return;
        }
        callback.onTick(remaining, total);
        remaining--;
        TapAdExecutors.mainHandler.postDelayed(step, 1000L);
    }

    public void cancel() {
        TapAdExecutors.mainHandler.removeCallbacks(step);
    }
}
