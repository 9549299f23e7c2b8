/*
 * Returns a fixed error code and two fixed user-facing messages; it holds no state, and every call
 * returns the same values.
 */
package com.bririvan.sdk.error;

/**
 * 错误码管理类
 * 只管理基础错误码
 */
public class ErrorCodes {

    /**
     * 获取错误码
     */
    public static int getErrorCode() {
        return -6001;
    }

    /**
     * 获取网络错误消息
     */
    public static String getNetworkErrorMessage() {
        return "您当前网络状态不佳，请检查网络后再进行操作";
    }

    /**
     * 获取请求失败消息
     */
    public static String getRequestFailedMessage() {
        return "请求失败，稍后再试";
    }
}
