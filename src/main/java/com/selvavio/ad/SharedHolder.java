/*
 * Holds a process-wide SdkInitializer instance, created when the class loads.
 */
package com.selvavio.ad;

public abstract class SharedHolder {
    public static final SdkInitializer instance = new SdkInitializer();
}
