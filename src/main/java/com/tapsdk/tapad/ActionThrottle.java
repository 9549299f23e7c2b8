/*
 * Rejects repeat actions: tryAcquire succeeds at most once per 1000 ms and records the time it
 * accepted, and resetState clears that time so the next call succeeds.
 */
package com.tapsdk.tapad;

/**
 * 防抖动处理器，避免重复触发
 */
public final class ActionThrottle {
    public long lastAcquireTime = 0L;

    public ActionThrottle() {
        this(0);
    }

    public ActionThrottle(int ignored) {
    }

    public final boolean tryAcquire() {
        long now = System.currentTimeMillis();
        // 1秒内只能触发一次
        if (now - lastAcquireTime < 1000) {
            return false;
        }
        lastAcquireTime = now;
        return true;
    }

    public final void resetState() {
        lastAcquireTime = 0L;
    }
}
