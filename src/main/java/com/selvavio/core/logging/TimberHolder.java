/*
 * Holds a single TimberImpl, created once when this class initializes.
 */
package com.selvavio.core.logging;

/**
 * @description 持有共享的TimberImpl实例
 */
public abstract class TimberHolder {
    public static final TimberImpl timber = new TimberImpl();
}
