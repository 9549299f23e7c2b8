package com.tapsdk.tapad;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers when the app-open reminder was last raised for each installed app (package name to time).
 */
public final class AppActivationRecorder {
    private static final AppActivationRecorder instance = new AppActivationRecorder();

    public final Map<String, Long> activations = new HashMap<>();

    public static AppActivationRecorder getInstance() {
        return instance;
    }

    public synchronized void record(String packageName) {
        activations.put(packageName, System.currentTimeMillis());
    }
}
