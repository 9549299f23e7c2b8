package com.welbetia.sdk.device;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device facts the SDK has read once (ids, screen, network); reset forgets them.
 */
public final class DeviceInfoCache {
    private static final DeviceInfoCache INSTANCE = new DeviceInfoCache();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private DeviceInfoCache() {
    }

    public static DeviceInfoCache getInstance() {
        return INSTANCE;
    }

    public void reset() {
        values.clear();
    }
}
