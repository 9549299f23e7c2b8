/*
 * Relays reward video interaction events from the ad SDK to the loader's reward video listener.
 * Each event logs a warning that names the loader and uses the LoadAd given at construction rather
 * than one read from the loader. It then looks up the listener anew and calls it only if one is
 * set.
 */
package unnamed;

import com.google.gson.Gson;
import com.meishu.sdk.core.ad.reward.RewardInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import java.util.Map;

/**
 * 激励视频事件监听器
 */
public final class MeishuRewardListener implements RewardInteractionListener {
    /**
     * The loader supplies the name used in every log line and the caller's listener, which is read
     * again on each event.
     */
    final MsRewardVideoAdapter loader;
    /**
     * This is the load request the events are logged against. It is fixed when the listener is
     * created.
     */
    final LoadAd loadAd;

    public MeishuRewardListener(MsRewardVideoAdapter loader, LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }

    /**
     * 激励视频被点击
     */
    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(this.loader.getSimpleName() + "___onAdClicked", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onClick();
        }
    }

    /**
     * 激励视频被关闭
     */
    @Override
    public final void onAdClosed() {
        AdUtils.logWarn(this.loader.getSimpleName() + "___onAdClosed", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onAdClose();
        }
    }

    /**
     * 激励视频展示
     */
    @Override
    public final void onAdExposure() {
        AdUtils.logWarn(this.loader.getSimpleName() + "___onAdExposure", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            // The SDK's exposure is reported to the caller as onShow.
            rewardVideoListener.onShow();
        }
    }

    /**
     * 激励视频通过广告激励
     */
    @Override
    public final void onReward(Map data) {
        // The reward data map is serialized with Gson only for the log. The caller is told just
        // that the reward was earned, so any detail in the map appears only in the log.
        AdUtils.logWarn(this.loader.getSimpleName() + "___onReward___data=" + new Gson().toJson(data), this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onRewardVerify();
        }
    }
}
