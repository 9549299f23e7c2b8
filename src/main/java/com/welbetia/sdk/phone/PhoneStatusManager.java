package com.welbetia.sdk.phone;

import android.content.Context;

/**
 * Watches the phone's state for the SDK's players; one per process.
 */
public final class PhoneStatusManager {
    private static volatile PhoneStatusManager instance;
    private final Context context;
    public volatile boolean running;

    private PhoneStatusManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PhoneStatusManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PhoneStatusManager.class) {
                if (instance == null) {
                    instance = new PhoneStatusManager(context);
                }
            }
        }
        return instance;
    }

    public void stop() {
        running = false;
    }
}
