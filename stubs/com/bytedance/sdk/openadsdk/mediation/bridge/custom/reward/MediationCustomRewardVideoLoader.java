// Stand-in for the GroMore mediation's base of a custom reward loader: the host sets hostListener and biddingType, and hears the loader's calls.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

import java.util.Map;

public abstract class MediationCustomRewardVideoLoader {

    /** What the mediation hears from its custom loader: the call's name and its argument. */
    public interface HostListener {
        void on(String call, Object argument);
    }

    public HostListener hostListener;

    /** 1 = client bidding */
    public int biddingType;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public abstract void showAd(Activity activity);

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

    public void callAdVideoCache() {
        call("videoCache", null);
    }

    public void callRewardVideoAdShow() {
        call("show", null);
    }

    public void callRewardVideoAdClick() {
        call("click", null);
    }

    public void callRewardVideoAdClosed() {
        call("close", null);
    }

    public void callRewardVideoComplete() {
        call("complete", null);
    }

    public void callRewardVideoError() {
        call("error", null);
    }

    public void callRewardVideoSkippedVideo() {
        call("skip", null);
    }

    public void callRewardVideoRewardVerify(MediationRewardItem item) {
        call("reward", item.rewardVerify());
    }
}
