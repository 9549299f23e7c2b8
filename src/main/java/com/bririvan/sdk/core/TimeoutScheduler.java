package com.bririvan.sdk.core;

import com.bririvan.sdk.channel.AdAggregator;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 竞价轮次的超时定时器
 */
public class TimeoutScheduler {

    public static ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        return AdAggregator.timerExecutor.schedule(task, delay, unit);
    }
}
