package com.tapsdk.tapad;

import android.content.Context;
import android.os.Build;

/** The device environment the SDK reports with its events: system version and model. */
public final class EnvironmentTracker {
    private static final EnvironmentTracker INSTANCE = new EnvironmentTracker();

    public volatile String osVersion;
    public volatile String model;

    public static EnvironmentTracker getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        osVersion = Build.VERSION.RELEASE;
        model = Build.MODEL;
    }
}
