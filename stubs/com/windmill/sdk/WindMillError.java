// Stand-in for the ToBid (WindMill) mediation's error codes that custom adapters report.
package com.windmill.sdk;

public enum WindMillError {
    ERROR_AD_ADAPTER_LOAD(600501, "adapter load error"),
    ERROR_AD_NO_FILL(600108, "no ad fill");

    private final int errorCode;
    private final String message;

    WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
