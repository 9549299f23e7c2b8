package com.fl.saas.adx.base.exception;

/**
 * An error the SDK reports to a listener: a code and a message.
 */
public class FLError {
    public final int code;
    public final String msg;

    public FLError(int code, String msg) {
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
