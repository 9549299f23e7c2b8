package com.welbetia.sdk.util;

/**
 * The screen density, read once by the first widget that needs it.
 */
public final class DensityCache {
    public static volatile Double density;

    private DensityCache() {
    }
}
