/*
 * Maps the reward video's playback events onto the loader's reward video listener. Completion and
 * playback error reach the caller as onVideoComplete and onShowFail, while start, pause, resume
 * and skip are only logged. Every log line names the loader and uses the LoadAd given at
 * construction.
 */
package unnamed;

import com.meishu.sdk.core.ad.reward.RewardAdMediaListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

/**
 * 激励视频媒体事件监听器
 */
public final class MeishuRewardMediaListener implements RewardAdMediaListener {
    /**
     * The loader supplies the name in logs and in the failure text, plus the caller's listener.
     * The listener is read at each event, so a later change on the loader takes effect.
     */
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
        // A skip is only logged: the close that follows it reaches the caller once, through the
        // reward listener's onAdClosed.
        AdUtils.logWarn(this.loader.getSimpleName() + "___onSkippedVideo", this.loadAd);
    }

    /**
     * Video 播放完成后回调
     */
    @Override
    public final void onVideoCompleted() {
        AdUtils.logWarn(this.loader.getSimpleName() + "___onVideoCompleted", this.loadAd);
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
        AdUtils.logWarn(this.loader.getSimpleName() + "___onVideoError", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            // The failure text is built from the loader's name plus the event because the SDK
            // callback has no error detail. For example, a loader named X gives X___onVideoError.
            rewardVideoListener.onShowFail(this.loader.getSimpleName() + "___onVideoError");
        }
    }

    /**
     * Video 暂停
     */
    @Override
    public final void onVideoPause() {
        // Pause and resume have no counterpart on the caller's listener and are only logged.
        AdUtils.logWarn(this.loader.getSimpleName() + "___onVideoPause", this.loadAd);
    }

    /**
     * Video 恢复播放
     */
    @Override
    public final void onVideoResume() {
        AdUtils.logWarn(this.loader.getSimpleName() + "___onVideoResume", this.loadAd);
    }

    /**
     * Video 开始播放
     */
    @Override
    public final void onVideoStart() {
        AdUtils.logWarn(this.loader.getSimpleName() + "___onVideoStart", this.loadAd);
    }
}
