// Stand-in for the GroMore mediation's base of a custom splash loader: its own calls to the host; the rest is MediationCustomLoaderBase.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoaderBase;

public abstract class MediationCustomSplashLoader extends MediationCustomLoaderBase {

    public abstract void showAd(ViewGroup container);

    public void callSplashAdShow() {
        call("show", null);
    }

    public void callSplashAdClicked() {
        call("click", null);
    }

    public void callSplashAdDismiss() {
        call("dismiss", null);
    }

    public void callSplashAdSkip() {
        call("skip", null);
    }
}
