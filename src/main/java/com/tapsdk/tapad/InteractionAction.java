package com.tapsdk.tapad;

/**
 * An action handed to a download presenter (start, install, pause, resume, cancel, teardown).
 */
public abstract class InteractionAction {
}
