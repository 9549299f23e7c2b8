package com.tapsdk.tapad;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's persisted settings (SharedPreferences "tapad_settings"), opened by init on the app context. */
public final class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();

    public volatile boolean debugMode = false;
    private volatile SharedPreferences preferences;

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public void init() {
        if (preferences == null && AppContextHolder.appContext != null) {
            preferences = AppContextHolder.appContext.getSharedPreferences("tapad_settings", Context.MODE_PRIVATE);
        }
    }

    public void putInt(String key, int value) {
        SharedPreferences prefs = preferences;
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    /** The stored value of key as type, or null when none is stored; storeType names the caller's store. */
    public Object get(String key, Class<?> type, int storeType) {
        SharedPreferences prefs = preferences;
        if (prefs == null || !prefs.contains(key)) {
            return null;
        }
        if (type == String.class) {
            return prefs.getString(key, null);
        }
        if (type == Integer.class) {
            return prefs.getInt(key, 0);
        }
        if (type == Long.class) {
            return prefs.getLong(key, 0L);
        }
        if (type == Boolean.class) {
            return prefs.getBoolean(key, false);
        }
        return prefs.getAll().get(key);
    }
}
