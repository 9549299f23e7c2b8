package com.welbetia.sdk.api;

/**
 * Whether the SDK's pages use the support (v4) fragment classes, as the init config says.
 */
public final class CompatEnv {
    private static volatile boolean v4;

    private CompatEnv() {
    }

    public static void init(boolean compatMode) {
        v4 = compatMode;
    }

    public static boolean isV4() {
        return v4;
    }
}
