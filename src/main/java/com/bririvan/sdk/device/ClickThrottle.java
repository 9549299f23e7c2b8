/*
 * Rejects a repeated call with the same id inside a time window, using static state shared by
 * every caller in the process.
 */
package com.bririvan.sdk.device;

public class ClickThrottle {

    public static volatile int lastTapId = -1;
    public static volatile long lastTapTime;

    public static boolean isRepeat(int tapId) {
        return isRepeatWithin(tapId, 500);
    }

    public static boolean isRepeatWithin(int currId, long within) {
        long curr = System.currentTimeMillis();
        long durr = curr - lastTapTime;
        // Example: id 7 accepted at 1000 ms, id 7 again at 1300 ms gives 300 < 500, a repeat.
        boolean result = lastTapId == currId && lastTapTime > 0 && durr < within;
        if (result) {
            Logger.debug("短时间内按钮或接口多次执行无效");
            return true;
        }
        // Only accepted calls move the record.
        lastTapTime = curr;
        lastTapId = currId;
        return false;
    }

}
