// Stand-in for the GroMore mediation's base of a custom network's init: the host sets hostListener and hears callInitSuccess; isInit turns true with it.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader {

    public MediationCustomLoaderBase.HostListener hostListener;

    private volatile boolean init;

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> extra);

    public abstract String getNetworkSdkVersion();

    public final boolean isInit() {
        return init;
    }

    public final void callInitSuccess() {
        init = true;
        if (hostListener != null) {
            hostListener.on("initSuccess", null);
        }
    }
}
