package com.tapsdk.tapad;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's registry of HTTP clients by name ("TapAdSDK", "AdMaterial", "AdRecord"). */
public final class AdLoader {
    public final Map<String, ApiClient> clients = new ConcurrentHashMap<>();

    public static final class Holder {
        public static final AdLoader INSTANCE = new AdLoader();
    }
}
