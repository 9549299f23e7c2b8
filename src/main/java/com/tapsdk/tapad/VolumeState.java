package com.tapsdk.tapad;

/**
 * Whether the feed videos play muted; one state shared by the feed ads of a loader.
 */
public final class VolumeState {
    public volatile boolean muted = true;
}
