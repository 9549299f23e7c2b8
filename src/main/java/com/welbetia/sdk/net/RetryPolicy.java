package com.welbetia.sdk.net;

/**
 * A request's timeout in milliseconds and how many times it is retried.
 */
public class RetryPolicy {
    public final int timeoutMs;
    public final int maxRetries;

    public RetryPolicy(int timeoutMs, int maxRetries) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }
}
