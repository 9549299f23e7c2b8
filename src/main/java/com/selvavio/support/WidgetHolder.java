package com.selvavio.support;

/**
 * The one activity lifecycle dispatcher of the process; ads add their ActivityCallback to it.
 */
public abstract class WidgetHolder {
    public static final ActivityLifecycleDispatcher instance = new ActivityLifecycleDispatcher();
}
