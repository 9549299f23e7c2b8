package com.seldenix.ssp.ad.core.internal;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/** The device and app facts the SDK sends with its requests. */
public final class SDKDeviceInfoManager {
    private static final SDKDeviceInfoManager INSTANCE = new SDKDeviceInfoManager();

    private final Map<String, Object> basicInfo = new HashMap<>();

    public static SDKDeviceInfoManager getInstance() {
        return INSTANCE;
    }

    /** Collects the facts, then runs done. */
    public void initM(Context context, Runnable done) {
        synchronized (basicInfo) {
            basicInfo.put("brand", Build.BRAND);
            basicInfo.put("model", Build.MODEL);
            basicInfo.put("osv", Build.VERSION.RELEASE);
            basicInfo.put("pkg", context.getPackageName());
        }
        done.run();
    }

    public Map<String, Object> getBasicInfo() {
        synchronized (basicInfo) {
            return new HashMap<>(basicInfo);
        }
    }
}
