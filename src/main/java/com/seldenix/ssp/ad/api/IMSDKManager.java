package com.seldenix.ssp.ad.api;

import android.content.Context;

import java.util.Map;

/** The multi-network config manager: fetches the app's network config and reports logs. */
public interface IMSDKManager {
    /** Receives the config as JSON text ("" without a context, null when none could be had). */
    interface ConfigCallBack {
        void configStr(String config);
    }

    void getConfig(Context context, Map<String, String> params, ConfigCallBack configCallBack);

    void reportLog(Map<String, Object> logMap);
}
