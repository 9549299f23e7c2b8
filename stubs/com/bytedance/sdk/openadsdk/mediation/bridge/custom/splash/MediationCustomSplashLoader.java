// Stand-in for the GroMore mediation's base of a custom splash loader: the host sets hostListener and biddingType, and hears the loader's calls.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.Map;

public abstract class MediationCustomSplashLoader {

    /** What the mediation hears from its custom loader: the call's name and its argument. */
    public interface HostListener {
        void on(String call, Object argument);
    }

    public HostListener hostListener;

    /** 1 = client bidding */
    public int biddingType;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public abstract void showAd(ViewGroup container);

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
