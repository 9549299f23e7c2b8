package com.welbetia.sdk.api;

/**
 * An error the SDK reports to a load or show listener: a code and a message.
 */
public class AdError {
    public final int code;
    public final String msg;

    public AdError(int code, String msg) {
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
