/*
 * Accumulates time across runs. stop adds the time since startTime to elapsedMillis and returns
 * the total, or returns -1 when startTime is 0.
 */
package com.selvavio.support;

public final class Stopwatch {
    public long startTime;
    public long elapsedMillis;

    public final long stop() {
        long now = System.currentTimeMillis();
        
        if (this.startTime != 0) {
            this.elapsedMillis += now - this.startTime;
            this.startTime = 0;
            return this.elapsedMillis;
        } else {
            return -1;
        }
    }
}
