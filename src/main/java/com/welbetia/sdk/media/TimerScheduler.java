/*
 * State shared by a player and its PeriodicTimerTasks: the id counter, the set of live timer ids
 * that callers touch only while locking this object, and the handler that runs the tasks.
 */
package com.welbetia.sdk.media;

import android.os.Handler;
import android.util.SparseBooleanArray;

import java.util.concurrent.atomic.AtomicInteger;

public final class TimerScheduler {
    public final AtomicInteger idCounter = new AtomicInteger(0);
    public final SparseBooleanArray activeTimers = new SparseBooleanArray();
    public final Handler handler;

    public TimerScheduler(Handler handler) {
        this.handler = handler;
    }
}
