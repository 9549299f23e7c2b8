package com.tapsdk.tapad;

import android.content.Context;
import android.content.pm.PackageInfo;

/** The request parameters that change at run time; init reads the app's own version. */
public final class SdkDynamicParamManager {
    private static final SdkDynamicParamManager INSTANCE = new SdkDynamicParamManager();

    public volatile String appVersionName;
    public volatile long appVersionCode;

    public static SdkDynamicParamManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        appVersionName = info.versionName;
        appVersionCode = info.versionCode;
    }
}
