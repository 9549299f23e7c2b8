/*
 * Holds time spans in milliseconds: 15 days, 30 minutes, 5 minutes and 15 seconds, plus a 6 second
 * network timeout.
 */
package com.bririvan.sdk.timing;

import java.util.concurrent.TimeUnit;

public class TimeConstants {
    public static final long retentionPeriod = TimeUnit.DAYS.toMillis(15);
    public static final long sessionTimeout = TimeUnit.MINUTES.toMillis(30);
    public static final long shortTimeout = TimeUnit.MINUTES.toMillis(5);
    public static final long retryInterval = TimeUnit.SECONDS.toMillis(15);

    /**
     * Unlike the others, this is not final, so code can reassign it at runtime.
     */
    public static long networkTimeout = TimeUnit.SECONDS.toMillis(6);
}
