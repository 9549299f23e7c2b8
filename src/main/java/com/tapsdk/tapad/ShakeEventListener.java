package com.tapsdk.tapad;

/**
 * Whoever a shake detector reports to.
 */
public interface ShakeEventListener {
}
