/*
 * Relays reward video interaction events from the ad SDK to the AdRewardVideoListener held by the
 * loader. The listener is looked up afresh on every event, and the event is skipped when it is
 * null. Each handler logs a warning with the loader's simple name and its current LoadAd before
 * forwarding. Reward verification, video completion and video error map to onRewardVerify,
 * onVideoComplete and onShowFail.
 */
package unnamed;

import com.seldenix.ssp.ad.api.reward.SARewardVideoAdInteractionListener;
import com.seldenix.ssp.ad.bean.RewardInfo;
import com.google.gson.Gson;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

public final class SaRewardVideoListener implements SARewardVideoAdInteractionListener {  // 激励视频广告交互回调
    /**
     * Provides the log tag, the LoadAd and the app listener for every handler.
     */
    final AllianceRewardVideoLoader loader;

    public SaRewardVideoListener(AllianceRewardVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdClick() {  // 广告被点击回调
        AdUtils.logWarn(AllianceRewardVideoLoader.getSimpleName(loader) + "___onAdClick", loader.getAdLoad());

        // Read per event, so a listener attached to the loader after this callback was created
        // still receives events.
        AdRewardVideoListener mAdRewardVideoListener = loader.getRewardVideoListener();
        if (mAdRewardVideoListener != null) {
            mAdRewardVideoListener.onClick();
        }
    }

    @Override
    public final void onAdClose() {  // 广告被关闭回调
        AdUtils.logWarn(AllianceRewardVideoLoader.getSimpleName(loader) + "___onAdClose", loader.getAdLoad());

        AdRewardVideoListener mAdRewardVideoListener = loader.getRewardVideoListener();
        if (mAdRewardVideoListener != null) {
            mAdRewardVideoListener.onAdClose();
        }
    }

    @Override
    public final void onAdShow() {  // 广告展示回调
        AdUtils.logWarn(AllianceRewardVideoLoader.getSimpleName(loader) + "___onAdShow", loader.getAdLoad());

        AdRewardVideoListener mAdRewardVideoListener = loader.getRewardVideoListener();
        if (mAdRewardVideoListener != null) {
            mAdRewardVideoListener.onShow();
        }
    }

    @Override
    public final void onRewardVerify(RewardInfo rewardInfo) {  // 激励验证回调
        // The RewardInfo is logged as JSON but not passed on, so the app only learns that
        // verification happened.
        AdUtils.logWarn(AllianceRewardVideoLoader.getSimpleName(loader) + "___onRewardVerify___rewardInfo=" + new Gson().toJson(rewardInfo), loader.getAdLoad());

        AdRewardVideoListener mAdRewardVideoListener = loader.getRewardVideoListener();
        if (mAdRewardVideoListener != null) {
            mAdRewardVideoListener.onRewardVerify();
        }
    }

    @Override
    public final void onVideoComplete() {  // 广告视频播放完成回调
        AdUtils.logWarn(AllianceRewardVideoLoader.getSimpleName(loader) + "___onVideoComplete", loader.getAdLoad());

        AdRewardVideoListener mAdRewardVideoListener = loader.getRewardVideoListener();
        if (mAdRewardVideoListener != null) {
            mAdRewardVideoListener.onVideoComplete();
        }
    }

    @Override
    public final void onVideoError() {  // 广告视频播放错误回调
        AdUtils.logWarn(AllianceRewardVideoLoader.getSimpleName(loader) + "___onVideoError", loader.getAdLoad());

        AdRewardVideoListener mAdRewardVideoListener = loader.getRewardVideoListener();
        if (mAdRewardVideoListener != null) {
            // No error detail is available, so the fixed text onVideoError is sent as the failure
            // message.
            mAdRewardVideoListener.onShowFail("onVideoError");
        }
    }
}
