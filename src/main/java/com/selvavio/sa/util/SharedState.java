/*
 * Holds the single process-wide SdkConfigHolder that AdInitializer reads and updates.
 */
package com.selvavio.sa.util;

public abstract class SharedState {
    public static final SdkConfigHolder state = new SdkConfigHolder();
}
