package com.tapsdk.tapad;

import android.content.Context;

import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * Tells whether an ad can be downloaded: its app names a package (the download's key and install check need it).
 */
public final class AdValidator {
    public static boolean isValidFor(Context context, AdInfo adInfo) {
        return adInfo.appInfo != null && ValueChecker.isPresent(adInfo.appInfo.packageName);
    }
}
