// Plain stand-in for the Dydroid ad SDK's error: a code and its message.
package com.dydroid.ads.c;

public class ADError {
    private final int errorCode;
    private final String errorMessage;

    public ADError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ":" + errorMessage;
    }
}
