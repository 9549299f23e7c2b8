/*
 * Process-wide map from ad id to weakly held ad implementations, filled by AbstractImplAd's
 * constructor; findAd returns null for an unknown id or a collected ad.
 */
package com.seldenix.ssp.ad.core.impl;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdRegistry {

    private static AdRegistry instance = new AdRegistry();

    final Map<String, WeakReference<AbstractImplAd>> adsById;

    private AdRegistry() {
        adsById = new ConcurrentHashMap<>();
    }

    public final AbstractImplAd findAd(String adId) {
        WeakReference<AbstractImplAd> ref = adsById.get(adId);
        return ref != null ? ref.get() : null;
    }

    public static AdRegistry getInstance() {
        return instance;
    }
}
