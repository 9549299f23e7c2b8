package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.AdInfo;

/** The key of an ad's download: its app's package name, or its track id when it names no package. */
public final class AdKeys {
    public static String keyOf(AdInfo adInfo) {
        if (adInfo.appInfo != null && adInfo.appInfo.packageName != null) {
            return adInfo.appInfo.packageName;
        }
        return String.valueOf(adInfo.trackId);
    }
}
