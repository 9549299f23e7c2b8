/*
 * Callback with a no-argument success signal and a failure carrying code and message.
 */
package com.bririvan.sdk.callback;

public interface Callback2 {

    /**
     * 成功
     */
    void onSuccess();

    /**
     * 失败
     */
    void onFailed(int code, String msg);

}
