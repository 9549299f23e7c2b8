// Stand-in for the Milavex device-data collector: without the SDK's set-up there is no context to read the device, so every identifier is empty and there is no location.
package com.milavex.sdk;

import android.location.Location;

public final class DeviceInfoCollector {
    private static final DeviceInfoCollector INSTANCE = new DeviceInfoCollector();

    private DeviceInfoCollector() {
    }

    public static DeviceInfoCollector getInstance() {
        return INSTANCE;
    }

    public String getAndroidId() {
        return "";
    }

    public String getDeviceId() {
        return "";
    }

    public String getImsi() {
        return "";
    }

    public String getImei(int slot) {
        return "";
    }

    public Location getLocation() {
        return null;
    }

    public String getOaid() {
        return "";
    }
}
