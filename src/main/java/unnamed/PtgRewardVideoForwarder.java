/*
 * Turns PtgRewardVideoAd.RewardAdInteractionListener events into AdRewardVideoListener calls on
 * the listener owned by a RewardVideoAdLoader2, logging each event first with the LoadAd captured
 * at construction. The listener is fetched from the loader at each callback, and every forward is
 * skipped when it is null. Show, close, bar click, video complete and a verified reward are
 * forwarded directly. Render and playback errors both become onShowFail with a message carrying a
 * code and a message. Skip, start, pause, resume and progress are log-only.
 */
package unnamed;

import android.os.Bundle;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;
import com.tuoxin.adsdk.lib.interf.PtgRewardVideoAd;
import com.tuoxin.adsdk.lib.model.AdError;

public final class PtgRewardVideoForwarder implements PtgRewardVideoAd.RewardAdInteractionListener {
    final RewardVideoAdLoader2 loader;
    final LoadAd loadAd;

    public PtgRewardVideoForwarder(RewardVideoAdLoader2 rewardVideoAdLoader2, LoadAd loadAd) {
        this.loader = rewardVideoAdLoader2;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(RewardVideoAdLoader2.getSimpleName(this.loader) + "___onAdShow", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onShow();
        }
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(RewardVideoAdLoader2.getSimpleName(this.loader) + "___onAdClose", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onAdClose();
        }
    }

    @Override
    public final void onAdVideoBarClick() {
        AdUtils.logWarn(RewardVideoAdLoader2.getSimpleName(this.loader) + "___onAdVideoBarClick", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onClick();
        }
    }

    @Override
    public final void onRenderError(AdError adError) {
        // Builds the log text in two steps; a null adError prints null for both code and message
        // rather than throwing.
        StringBuilder append = new StringBuilder().append(RewardVideoAdLoader2.getSimpleName(this.loader)).append("___onRenderError___code=");
        AdUtils.logWarn(append.append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null).append(",message=").append(adError != null ? adError.getMessage() : null).toString(), this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            // Repeats the same null-tolerant code and message after the fixed prefix, e.g. code 5
            // with message x yields code=5,message=x.
            rewardVideoListener.onShowFail("广告渲染失败:code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",message=" + (adError != null ? adError.getMessage() : null));
        }
    }

    @Override
    public final void onSkippedVideo() {
        // A skip is not treated as a close; onAdClose comes only from the close callback.
        AdUtils.logWarn(RewardVideoAdLoader2.getSimpleName(this.loader) + "___onSkippedVideo", this.loadAd);
    }

    @Override
    public final void onVideoComplete() {
        AdUtils.logWarn(RewardVideoAdLoader2.getSimpleName(this.loader) + "___onVideoComplete", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onVideoComplete();
        }
    }

    @Override
    public final void onRewardVerify(boolean rewardVerify, Bundle bundle) {
        AdUtils.logWarn(RewardVideoAdLoader2.getSimpleName(this.loader) + "___onRewardVerify___verify=" + rewardVerify, this.loadAd);
        // Only a true flag grants the reward and the Bundle is ignored; false is visible only in
        // the log, e.g. ___onRewardVerify___verify=false.
        if (rewardVerify) {
            AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
            if (rewardVideoListener != null) {
                rewardVideoListener.onRewardVerify();
            }
        }
    }

    @Override
    public final void onVideoError(int code, String msg) {
        AdUtils.logWarn(RewardVideoAdLoader2.getSimpleName(this.loader) + "___onRenderError___code=" + code + ",message=" + msg, this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            // Here code and msg arrive as plain values, so no null check is needed; a null msg
            // simply prints as null.
            rewardVideoListener.onShowFail("广告播放失败:code=" + code + ",message=" + msg);
        }
    }

    @Override
    public final void onVideoStart() {
        AdUtils.logWarn(RewardVideoAdLoader2.getSimpleName(this.loader) + "___onVideoStart", this.loadAd);
    }

    @Override
    public final void onVideoPause() {
        AdUtils.logWarn(RewardVideoAdLoader2.getSimpleName(this.loader) + "___onVideoPause", this.loadAd);
    }

    @Override
    public final void onVideoResume() {
        AdUtils.logWarn(RewardVideoAdLoader2.getSimpleName(this.loader) + "___onVideoResume", this.loadAd);
    }

    @Override
    public final void onVideoProgressUpdate(long duration, long pre) {
        // Neither progress value is logged, only the event name.
        AdUtils.logWarn(RewardVideoAdLoader2.getSimpleName(this.loader) + "___onVideoProgressUpdate", this.loadAd);
    }
}
