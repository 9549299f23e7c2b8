// Stand-in for the GroMore mediation's base of a custom interstitial loader: its own calls to the host; the rest is MediationCustomLoaderBase.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoaderBase;

public abstract class MediationCustomInterstitialLoader extends MediationCustomLoaderBase {

    public abstract void showAd(Activity activity);

    public void callInterstitialShow() {
        call("show", null);
    }

    public void callInterstitialAdClick() {
        call("click", null);
    }

    public void callInterstitialClosed() {
        call("close", null);
    }
}
