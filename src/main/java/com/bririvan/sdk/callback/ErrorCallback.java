/*
 * Callback that receives a single integer code.
 */
package com.bririvan.sdk.callback;

public interface ErrorCallback {
    void onCode(int code);
}
