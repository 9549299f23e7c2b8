package com.welbetia.sdk.core.ad;

/**
 * The SDK's own error codes, each with its message.
 */
public enum AdErrorInfo {
    ERROR_INIT_FAIL(10001, "初始化失败"),
    ERROR_SHOW_AD_IS_NULL(30001, "广告为空，无法展示");

    private final int code;
    private final String msg;

    AdErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
