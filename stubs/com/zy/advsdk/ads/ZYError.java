// Stand-in for the Moxiu ad SDK's error.
package com.zy.advsdk.ads;

public class ZYError {
    private final int errorCode;
    private final String errorMsg;

    public ZYError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
