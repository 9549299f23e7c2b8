package com.welbetia.sdk.api.listener;

/**
 * SDK 初始化回调
 */
public interface HXOnInitListener {
    /**
     * 初始化成功
     */
    void onSuccess();

    /**
     * 初始化失败
     *
     * @param code    错误码
     * @param message 错误信息
     */
    void onFail(int code, String message);
}
