// Stand-in for the Ptg ad SDK (renamed under com.selvavio.adsdk.lib), which no registry serves; called members only.
package com.selvavio.adsdk.lib.model;

public final class AdError {
    private final int errorCode;
    private final String message;

    public AdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }

    public String getMessage() { return message; }
}
