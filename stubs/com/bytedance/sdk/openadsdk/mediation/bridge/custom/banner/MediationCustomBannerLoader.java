// Stand-in for the GroMore mediation's base of a custom banner loader: its own calls to the host; the rest is MediationCustomLoaderBase.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoaderBase;

public abstract class MediationCustomBannerLoader extends MediationCustomLoaderBase {

    public abstract View getAdView();

    public void callBannerAdShow() {
        call("show", null);
    }

    public void callBannerAdClick() {
        call("click", null);
    }

    public void callBannerAdClosed() {
        call("close", null);
    }
}
