/*
 * Holds the single shared ProgressTracker, created when this class is first loaded.
 */
package com.selvavio.video;

public abstract class ProgressHub {

    public static final ProgressTracker tracker = new ProgressTracker();
}
