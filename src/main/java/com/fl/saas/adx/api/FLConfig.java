package com.fl.saas.adx.api;

import android.content.Context;

/**
 * The SDK's init: keeps the application context and the app id the ads are requested for.
 */
public class FLConfig {
    private static final FLConfig INSTANCE = new FLConfig();

    private volatile Context context;
    private volatile String appId;

    public static FLConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        if (this.context instanceof android.app.Application) {
            com.fl.saas.adx.util.DeviceUtil.trackActivities((android.app.Application) this.context);
        }
    }

    public void init(Context context, String appId, String appKey, boolean debug) {
        init(context, appId);
    }

    public String getAppId() {
        return appId;
    }
}
