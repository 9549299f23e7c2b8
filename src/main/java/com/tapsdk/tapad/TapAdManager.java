package com.tapsdk.tapad;

import android.content.Context;

/**
 * The SDK's entry: one shared manager that hands out the ad loader.
 */
public final class TapAdManager {
    private static final TapAdManager INSTANCE = new TapAdManager();

    public static TapAdManager get() {
        return INSTANCE;
    }

    public TapAdNative createAdNative(Context context) {
        return new TapAdNative(context);
    }
}
