// Stand-in for the GroMore mediation's base of a custom native (feed) loader: its own calls to the host (loadSuccess carries the ad list); the rest is MediationCustomLoaderBase.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoaderBase;

import java.util.List;

public abstract class MediationCustomNativeLoader extends MediationCustomLoaderBase {

    public void callLoadSuccess(List<? extends MediationCustomNativeAd> ads) {
        call("loadSuccess", ads);
    }
}
