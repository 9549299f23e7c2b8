/*
 * Process-wide mutable static defaults: five 3000 ms timeouts, a 50-minute cache expiry, a 25-ad
 * limit and a 10-second retry interval, all times in milliseconds.
 */
package com.bririvan.sdk.config;

import java.util.concurrent.TimeUnit;

public class TimeoutConfig {
    public static int connectTimeout = 3 * 1000;
    public static int readTimeout = 3 * 1000;
    public static int writeTimeout = 3 * 1000;
    public static int adLoadTimeout = 3 * 1000;
    public static int adShowTimeout = 3 * 1000;
    public static long cacheExpireTime = TimeUnit.MINUTES.toMillis(50L);
    public static int maxAdCount = 25;
    public static long retryInterval = TimeUnit.SECONDS.toMillis(10L);
}
