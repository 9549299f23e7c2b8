// Stand-in for the GroMore mediation's base of a custom reward loader: its own calls to the host; the rest is MediationCustomLoaderBase.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoaderBase;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

public abstract class MediationCustomRewardVideoLoader extends MediationCustomLoaderBase {

    public abstract void showAd(Activity activity);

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
