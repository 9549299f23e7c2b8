package com.seldenix.ssp.ad.legacy;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's key-value cache kept from its old prefs, read and written through delegate; it lives for the process. */
public final class LegacyPrefsCleaner {
    private static final LegacyPrefsCleaner INSTANCE = new LegacyPrefsCleaner();

    public final Map<String, String> delegate = new ConcurrentHashMap<>();

    private LegacyPrefsCleaner() {
    }

    /** Drops what the old store left on disk ("yt_ad_sdk_legacy" prefs); the cache starts empty. */
    public void clearLegacyStorage(Context context) {
        context.deleteSharedPreferences("yt_ad_sdk_legacy");
    }

    public static LegacyPrefsCleaner getInstance() {
        return INSTANCE;
    }
}
