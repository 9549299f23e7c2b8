/*
 * Holds one shared Stopwatch, created on first use of this class.
 */
package com.selvavio.support;

public abstract class TimerHolder {
    public static final Stopwatch stopwatch = new Stopwatch();
}
