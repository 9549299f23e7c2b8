package com.milavex.sdk;

import android.location.Location;

/**
 * The device data the SDK sends with a request; each value is empty (location null) unless a provider supplies it.
 */
public abstract class DeviceInfoProvider {
    public String getAndroidId() {
        return "";
    }

    public String getDeviceId() {
        return "";
    }

    public String getImsi() {
        return "";
    }

    public String getFirstImei() {
        return "";
    }

    public String getSecondImei() {
        return "";
    }

    public Location getLocation() {
        return null;
    }

    public String getOaid() {
        return "";
    }
}
