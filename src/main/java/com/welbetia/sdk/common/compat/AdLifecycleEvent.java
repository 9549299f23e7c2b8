package com.welbetia.sdk.common.compat;

/**
 * The host page's lifecycle steps that an ad view follows.
 */
public enum AdLifecycleEvent {
    ON_ANY,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
