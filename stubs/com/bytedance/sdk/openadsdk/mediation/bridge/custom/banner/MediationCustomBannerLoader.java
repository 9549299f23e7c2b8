// Stand-in for the GroMore mediation's base of a custom banner loader: the host sets hostListener and biddingType, and hears the loader's calls.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.Map;

public abstract class MediationCustomBannerLoader {

    public MediationCustomInterstitialLoader.HostListener hostListener;

    /** 1 = client bidding */
    public int biddingType;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public abstract View getAdView();

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void receiveBidResult(boolean isWin, double price, int reason, Map<String, Object> extra) {
    }

    public void onDestroy() {
    }

    public int getBiddingType() {
        return biddingType;
    }

    private void call(String call, Object argument) {
        if (hostListener != null) {
            hostListener.on(call, argument);
        }
    }

    public void callLoadSuccess() {
        call("loadSuccess", null);
    }

    public void callLoadSuccess(double price) {
        call("loadSuccess", price);
    }

    public void callLoadFail(int code, String message) {
        call("loadFail", code + " " + message);
    }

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
