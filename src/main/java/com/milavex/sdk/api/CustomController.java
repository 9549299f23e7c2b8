package com.milavex.sdk.api;

/**
 * The app's say over which device data the SDK may read, and the OAID it supplies.
 */
public abstract class CustomController {
    public boolean canUseAndroidId() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canReadLocation() {
        return true;
    }

    public String getOaid() {
        return "";
    }
}
