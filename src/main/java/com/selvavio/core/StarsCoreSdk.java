package com.selvavio.core;

import android.content.Context;

import com.selvavio.core.bean.ConfigBean;
import com.selvavio.core.bean.SDKInfo;
import com.selvavio.core.bean.SelvaVioConfig;

/**
 * The core state shared by the SDK parts: the application context, the SDK version, the host's
 * config and the log config that init received.
 */
public class StarsCoreSdk {
    private static final StarsCoreSdk INSTANCE = new StarsCoreSdk();

    private Context context;
    private SDKInfo sdkInfo;
    private SelvaVioConfig config;
    private ConfigBean.LogConfig logConfig;

    public static StarsCoreSdk getInstance() {
        return INSTANCE;
    }

    /** The host's app secret is the key the config requests are encrypted with. */
    public void init(Context context, SDKInfo sdkInfo, SelvaVioConfig config) {
        this.context = context;
        this.sdkInfo = sdkInfo;
        this.config = config;
        CoreConstant.APP_SECRET = config.getAppSecret();
    }

    public Context getContext() {
        return context;
    }

    public String getCurrentSDKVersion() {
        return sdkInfo == null ? "" : sdkInfo.versionName;
    }

    public SelvaVioConfig.PrivacyConfig getPrivacyConfig() {
        return config == null ? null : config.getConfig();
    }

    public void setLogConfig(ConfigBean.LogConfig logConfig) {
        this.logConfig = logConfig;
    }

    public boolean isDebug() {
        return logConfig != null && logConfig.isDebugLog();
    }
}
