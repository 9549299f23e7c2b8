/*
 * Bridges reward video interaction events from the ad SDK to the app's AdRewardVideoListener. The
 * listener is fetched from the loader at each event, and the event is skipped when it is null.
 * Every handler logs a warning with the loader's simple name and the LoadAd captured at
 * construction. SDK names are translated: onUserRewarded becomes onRewardVerify and
 * onVideoAdPlayEnd becomes onVideoComplete. Show errors and playback errors both arrive as
 * onShowFail, so the app cannot tell them apart by callback alone.
 */
package unnamed;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

public final class HxRewardVideoListener implements HXRewardVideoAdInteractionListener {  // 激励视频广告交互回调
    final HxRewardVideoAd loader;

    /**
     * LoadAd captured at construction and passed to every log call.
     */
    final LoadAd loadAd;

    public HxRewardVideoListener(HxRewardVideoAd loader, LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }

    @Override  // 广告被点击回调
    public final void onAdClick() {
        AdUtils.logWarn(HxRewardVideoAd.getSimpleName(loader) + "___onAdClick", loadAd);

        // Looked up per event rather than cached, so registering a listener on the loader later
        // still takes effect.
        AdRewardVideoListener mAdRewardVideoListener = loader.getRewardVideoListener();
        if (mAdRewardVideoListener != null) {
            mAdRewardVideoListener.onClick();
        }
    }

    @Override  // 广告被关闭回调
    public final void onAdClose() {
        AdUtils.logWarn(HxRewardVideoAd.getSimpleName(loader) + "___onAdClose", loadAd);

        AdRewardVideoListener mAdRewardVideoListener = loader.getRewardVideoListener();
        if (mAdRewardVideoListener != null) {
            mAdRewardVideoListener.onAdClose();
        }
    }

    @Override  // 广告展示回调
    public final void onAdShow() {
        AdUtils.logWarn(HxRewardVideoAd.getSimpleName(loader) + "___onAdShow", loadAd);

        AdRewardVideoListener mAdRewardVideoListener = loader.getRewardVideoListener();
        if (mAdRewardVideoListener != null) {
            mAdRewardVideoListener.onShow();
        }
    }

    @Override  // 广告展示错误回调
    public final void onAdShowError(AdError adError) {
        AdUtils.logWarn(HxRewardVideoAd.getSimpleName(loader) + "___onAdShowError", loadAd);

        AdRewardVideoListener mAdRewardVideoListener = loader.getRewardVideoListener();
        if (mAdRewardVideoListener != null) {
            // A null error or a null message is sent as an empty string rather than null.
            String msg = null;
            if (adError != null) {
                msg = adError.getMsg();
            }
            if (msg == null) {
                msg = "";
            }
            mAdRewardVideoListener.onShowFail(msg);
        }
    }

    @Override  // 奖励发放
    public final void onUserRewarded() {
        // This callback carries no reward details, so the app only learns that a reward was
        // granted.
        AdUtils.logWarn(HxRewardVideoAd.getSimpleName(loader) + "___onUserRewarded", loadAd);

        AdRewardVideoListener mAdRewardVideoListener = loader.getRewardVideoListener();
        if (mAdRewardVideoListener != null) {
            mAdRewardVideoListener.onRewardVerify();
        }
    }

    @Override  // 激励视频广告播放完成回调
    public final void onVideoAdPlayEnd() {
        AdUtils.logWarn(HxRewardVideoAd.getSimpleName(loader) + "___onVideoAdPlayEnd", loadAd);

        AdRewardVideoListener mAdRewardVideoListener = loader.getRewardVideoListener();
        if (mAdRewardVideoListener != null) {
            mAdRewardVideoListener.onVideoComplete();
        }
    }

    @Override  // 激励视频广告播放发生错误回调
    public final void onVideoAdPlayError(AdError adError) {
        AdUtils.logWarn(HxRewardVideoAd.getSimpleName(loader) + "___onVideoAdPlayError", loadAd);

        AdRewardVideoListener mAdRewardVideoListener = loader.getRewardVideoListener();
        if (mAdRewardVideoListener != null) {
            // A playback failure reuses onShowFail with the same empty-string fallback, so a null
            // error yields onShowFail("").
            String msg = null;
            if (adError != null) {
                msg = adError.getMsg();
            }
            if (msg == null) {
                msg = "";
            }
            mAdRewardVideoListener.onShowFail(msg);
        }
    }

    @Override  // 激励视频广告播放开始回调
    public final void onVideoAdPlayStart() {
        // Play start is only logged, because the app listener gets no matching call here.
        AdUtils.logWarn(HxRewardVideoAd.getSimpleName(loader) + "___onVideoAdPlayStart", loadAd);
    }
}
