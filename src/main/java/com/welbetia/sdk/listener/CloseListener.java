package com.welbetia.sdk.listener;

/**
 * Told when the ad shown in a page closes.
 */
public interface CloseListener {
    void onClosed();
}
