/*
 * Receives either the full response bytes or a failure message.
 */
package com.bririvan.sdk.http;

public interface HttpCallback {
    void onSuccess(byte[] bytes);

    void onFailure(String msg);
}
