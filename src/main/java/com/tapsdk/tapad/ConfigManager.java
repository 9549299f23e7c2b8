package com.tapsdk.tapad;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The remote switches the ad server hands the SDK; a switch the server has not set reads as its default. */
public final class ConfigManager {
    public static final Map<String, Object> values = new ConcurrentHashMap<>();

    public static Object getValue(String key, Class<?> type, Object defaultValue) {
        Object value = values.get(key);
        return type.isInstance(value) ? value : defaultValue;
    }
}
