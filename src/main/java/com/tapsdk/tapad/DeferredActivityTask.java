package com.tapsdk.tapad;

import android.app.Activity;

/**
 * 内部实现：Activity 状态检查任务。
 * </p>
 * 这是一个轻量级的 [Runnable] 实现，执行时将给定的 Activity 交给 [LifecycleTracker] 处理。
 */
public final class DeferredActivityTask implements Runnable {
    public final Activity activity;
    /**
     * Always true, so every run asks checkBackground to report.
     */
    public final boolean report = true;

    public DeferredActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LifecycleTracker.instance.checkBackground(activity, report);
    }
}
