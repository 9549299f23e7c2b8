/*
 * Callback reporting a success flag together with a message string.
 */
package com.bririvan.sdk.callback;

public interface StatusCallback {
    void onStatus(boolean success, String msg);
}
