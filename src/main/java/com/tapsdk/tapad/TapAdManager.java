package com.tapsdk.tapad;

import android.content.Context;

/**
 * The SDK's entry: one shared manager that hands out the ad loader.
 */
public final class TapAdManager {
    private static final TapAdManager INSTANCE = new TapAdManager();

    /** Set by the SDK's init once the config is accepted. */
    public volatile TapAdConfig tapAdConfig;
    public volatile Context appContext;

    public static TapAdManager get() {
        return INSTANCE;
    }

    public void init(Context context, TapAdConfig config) {
        this.appContext = context.getApplicationContext();
        this.tapAdConfig = config;
    }

    public TapAdNative createAdNative(Context context) {
        return new TapAdNative(context);
    }
}
