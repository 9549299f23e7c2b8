/*
 * Maps TTRewardVideoAd.RewardAdInteractionListener events onto the AdRewardVideoListener of a
 * RewardVideoAd3, reading the listener and the LoadAd from the ad at each callback. Show, bar
 * click, close and completion are forwarded one to one. A video error becomes onShowFail with a
 * fixed message, and a skip is log-only. The onRewardVerify override has an empty body, so only
 * onRewardArrived, with a valid flag, can grant the reward.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

public final class TTRewardVideoForwarder implements TTRewardVideoAd.RewardAdInteractionListener {
    final RewardVideoAd3 ad;

    public TTRewardVideoForwarder(RewardVideoAd3 rewardVideoAd3) {
        this.ad = rewardVideoAd3;
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(RewardVideoAd3.getSimpleName(this.ad) + "___onAdShow", this.ad.getAdLoad());
        AdRewardVideoListener rewardVideoListener = this.ad.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onShow();
        }
    }

    @Override
    public final void onAdVideoBarClick() {
        AdUtils.logWarn(RewardVideoAd3.getSimpleName(this.ad) + "___onAdVideoBarClick", this.ad.getAdLoad());
        AdRewardVideoListener rewardVideoListener = this.ad.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(RewardVideoAd3.getSimpleName(this.ad) + "___onAdClose", this.ad.getAdLoad());
        AdRewardVideoListener rewardVideoListener = this.ad.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onAdClose();
        }
    }

    @Override
    public final void onVideoComplete() {
        AdUtils.logWarn(RewardVideoAd3.getSimpleName(this.ad) + "___onVideoComplete", this.ad.getAdLoad());
        AdRewardVideoListener rewardVideoListener = this.ad.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onVideoComplete();
        }
    }

    @Override
    public final void onVideoError() {
        AdUtils.logWarn(RewardVideoAd3.getSimpleName(this.ad) + "___onVideoError", this.ad.getAdLoad());
        AdRewardVideoListener rewardVideoListener = this.ad.getRewardVideoListener();
        if (rewardVideoListener != null) {
            // This callback carries no error detail, so the failure message is the constant
            // onVideoError.
            rewardVideoListener.onShowFail("onVideoError");
        }
    }

    @Override
    public final void onRewardArrived(boolean isRewardValid, int rewardType, Bundle bundle) {
        // The Bundle is serialized with a new Gson instance for the log only; a null bundle is
        // written as the text null.
        AdUtils.logWarn(RewardVideoAd3.getSimpleName(this.ad) + "___onRewardArrived___广告激励发放:奖励是否有效=" + isRewardValid + ",奖励类型=" + rewardType + ",奖励额外参数=" + new Gson().toJson(bundle), this.ad.getAdLoad());
        // An invalid reward is logged but not forwarded; rewardType and bundle play no part in the
        // decision.
        if (isRewardValid) {
            AdRewardVideoListener rewardVideoListener = this.ad.getRewardVideoListener();
            if (rewardVideoListener != null) {
                rewardVideoListener.onRewardVerify();
            }
        }
    }

    // Rewards are delivered through onRewardArrived
    @Override
    public final void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    }

    @Override
    public final void onSkippedVideo() {
        // A skip is turned into neither a close nor a failure, so the listener hears nothing.
        AdUtils.logWarn(RewardVideoAd3.getSimpleName(this.ad) + "___onSkippedVideo", this.ad.getAdLoad());
    }
}
