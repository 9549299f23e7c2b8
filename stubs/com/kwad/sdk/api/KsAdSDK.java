// Plain stand-in for the Kuaishou (KS) ad SDK's entry: init keeps the config and succeeds; it hands out its load manager.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static SdkConfig config;
    static Context context;
    public static boolean personalRecommend = true;
    public static boolean programmaticRecommend = true;
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        KsAdSDK.context = context.getApplicationContext();
        if (sdkConfig.initCallback != null) {
            sdkConfig.initCallback.onSuccess();
        }
    }

    public static void start() {
        if (config != null && config.startCallback != null) {
            config.startCallback.onSuccess();
        }
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static String getSDKVersion() {
        return "";
    }

    public static void setPersonalRecommend(boolean enabled) {
        personalRecommend = enabled;
    }

    public static void setProgrammaticRecommend(boolean enabled) {
        programmaticRecommend = enabled;
    }
}
