package com.tapsdk.tapad;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The remote switches the ad server hands the SDK; a switch the server has not set reads as its default. */
public final class ConfigManager {
    public static final Map<String, Object> values = new ConcurrentHashMap<>();

    public static final class RemoteConfigHolder {
        public static final ConfigManager instance = new ConfigManager();
    }

    public static ConfigManager getInstance() {
        return RemoteConfigHolder.instance;
    }

    public Object getConfigValue(String key, Class<?> type, Object defaultValue) {
        return getValue(key, type, defaultValue);
    }

    public static Object getValue(String key, Class<?> type, Object defaultValue) {
        Object value = values.get(key);
        return type.isInstance(value) ? value : defaultValue;
    }
}
