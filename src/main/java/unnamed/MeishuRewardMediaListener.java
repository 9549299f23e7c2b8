package unnamed;

import com.meishu.sdk.core.ad.reward.RewardAdMediaListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

/**
 * 激励视频媒体事件监听器
 */
public final class MeishuRewardMediaListener implements RewardAdMediaListener {
    final MsRewardVideoAdapter loader;
    final LoadAd loadAd;

    public MeishuRewardMediaListener(MsRewardVideoAdapter loader, LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }

    /**
     * 跳过 Video 播放
     */
    @Override
    public final void onSkippedVideo() {
        AdLogger.log(MsRewardVideoAdapter.getSimpleName(this.loader) + "___onSkippedVideo", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            // A skip is reported as onAdClose, the same callback the reward listener uses for
            // onAdClosed, so the caller cannot tell a skip from a close.
            rewardVideoListener.onAdClose();
        }
    }

    /**
     * Video 播放完成后回调
     */
    @Override
    public final void onVideoCompleted() {
        AdLogger.log(MsRewardVideoAdapter.getSimpleName(this.loader) + "___onVideoCompleted", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onVideoComplete();
        }
    }

    /**
     * Video 播放出错
     */
    @Override
    public final void onVideoError() {
        AdLogger.log(MsRewardVideoAdapter.getSimpleName(this.loader) + "___onVideoError", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            // The failure message is the adapter name plus "___onVideoError", the same text that
            // is logged.
            rewardVideoListener.onShowFail(MsRewardVideoAdapter.getSimpleName(this.loader) + "___onVideoError");
        }
    }

    /**
     * Video 暂停
     */
    @Override
    public final void onVideoPause() {
        // Pause, resume and start are only logged and never reach the caller.
        AdLogger.log(MsRewardVideoAdapter.getSimpleName(this.loader) + "___onVideoPause", this.loadAd);
    }

    /**
     * Video 恢复播放
     */
    @Override
    public final void onVideoResume() {
        AdLogger.log(MsRewardVideoAdapter.getSimpleName(this.loader) + "___onVideoResume", this.loadAd);
    }

    /**
     * Video 开始播放
     */
    @Override
    public final void onVideoStart() {
        AdLogger.log(MsRewardVideoAdapter.getSimpleName(this.loader) + "___onVideoStart", this.loadAd);
    }
}
