/*
 * Initializes the FL SDK for GroMore with the app id taken from the mediation config. It does
 * nothing when the loader already reports itself initialized.
 */
package com.fl.saas.s2s.gromore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.fl.saas.adx.api.FLConfig;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.Map;

/**
 * 初始化SDK
 */
public class FLGromoreCustomInit extends MediationCustomInitLoader {

    @Override
    public void initializeADN(final Context context, final MediationCustomInitConfig mediationConfig, Map<String, Object> map) {
        LogcatUtil.d("flsdk-FLGromoreCustomInit","initializeADN:" + isInit());
        if (!isInit()) {
            // Initialization runs on a new background thread. Success is signalled from that
            // thread after init returns, and no failure path is reported.
            new Thread(() -> {
                FLConfig.getInstance().init(context, mediationConfig.getAppId());
                callInitSuccess();
            }).start();
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        return "2.9.0";
    }
}
