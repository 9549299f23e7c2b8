/*
 * Gives the hours since a millisecond timestamp, rounded half-up to two decimals: a start
 * 5,400,000 ms ago gives 1.5, and a zero or negative start gives 0.
 */
package com.seldenix.ssp.ad.background;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ElapsedTimeUtils {
    // 计算从给定时间戳到当前时间经过的小时数
    public static double elapsedHoursSince(long startMillis) {
        if (startMillis <= 0) {
            return 0;
        }

        long now = System.currentTimeMillis();
        // 毫秒转小时（1小时 = 3600000毫秒）
        double hours = (double) (now - startMillis) / 3600000;

        BigDecimal bd = new BigDecimal(hours);
        bd = bd.setScale(2, RoundingMode.HALF_UP); // 保留两位小数

        return bd.doubleValue();
    }
}
