package com.welbetia.sdk.deeplink;

/**
 * Page lifecycle steps that an ad queues while a deeplink it opened may be in front.
 */
public enum DeeplinkLifecycleEvent {
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
