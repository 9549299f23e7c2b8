package com.tapsdk.tapad;

import android.content.Context;

import com.tapsdk.tapad.model.entities.AdInfo;

import java.io.File;

/** Whether the ad's APK is already downloaded. */
public final class AdHelper2 {
    public static boolean isApkDownloaded(Context context, AdInfo adInfo) {
        File apk = ApkFileLocator.locate(context, adInfo);
        return apk.exists() && apk.length() > 0;
    }
}
