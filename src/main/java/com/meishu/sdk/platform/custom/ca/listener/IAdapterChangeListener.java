/*
 * Callback contract reporting a load outcome: an error code and message, or the loaded ad object.
 */
package com.meishu.sdk.platform.custom.ca.listener;

public interface IAdapterChangeListener {
    void onLoadedError(int code, String message);
    void onLoadedSuccess(Object ad);
}
