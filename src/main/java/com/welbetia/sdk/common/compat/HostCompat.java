package com.welbetia.sdk.common.compat;

/**
 * What the SDK's views need to know of the host: whether it runs in v4 (support fragment) mode.
 */
public final class HostCompat {
    private static volatile boolean v4Mode;

    private HostCompat() {
    }

    public static void setV4Mode(boolean v4) {
        v4Mode = v4;
    }

    public static boolean isV4Mode() {
        return v4Mode;
    }
}
