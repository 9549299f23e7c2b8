package com.selvavio.support;

/**
 * The one click handler of the process.
 */
public abstract class ActionHolder {
    public static final AdClickHandler handler = new AdClickHandler();
}
