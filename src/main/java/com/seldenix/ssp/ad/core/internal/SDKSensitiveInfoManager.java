package com.seldenix.ssp.ad.core.internal;

/** The device identifiers the SDK may read; this device offers no OAID. */
public final class SDKSensitiveInfoManager {
    private static final SDKSensitiveInfoManager INSTANCE = new SDKSensitiveInfoManager();

    private volatile String oaid;

    public static SDKSensitiveInfoManager getInstance() {
        return INSTANCE;
    }

    public void initOAID() {
        if (oaid == null) oaid = "";
    }
}
