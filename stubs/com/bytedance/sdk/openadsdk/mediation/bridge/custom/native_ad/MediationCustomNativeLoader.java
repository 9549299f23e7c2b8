// Stand-in for the GroMore mediation's base of a custom native (feed) loader: the host sets hostListener and biddingType, and hears the loader's calls.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.List;

public abstract class MediationCustomNativeLoader {

    /** What the mediation hears from its custom loader: the call's name and its argument. */
    public interface HostListener {
        void on(String call, Object argument);
    }

    public HostListener hostListener;

    /** 1 = client bidding */
    public int biddingType;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public int getBiddingType() {
        return biddingType;
    }

    private void call(String call, Object argument) {
        if (hostListener != null) {
            hostListener.on(call, argument);
        }
    }

    public void callLoadSuccess(List<? extends MediationCustomNativeAd> ads) {
        call("loadSuccess", ads);
    }

    public void callLoadFail(int code, String message) {
        call("loadFail", code + " " + message);
    }
}
