/*
 * Forwards the ad SDK's reward video events to the loader's reward video listener. Click, close,
 * show, completion and error map to onClick, onAdClose, onShow, onVideoComplete and onShowFail,
 * and a skip also maps to onAdClose. A valid show is only logged, and a reward verification
 * reaches onRewardVerify only when the SDK marks the reward as granted. Each event logs a warning
 * under the loader's name with the LoadAd given at construction, and the listener is read from the
 * loader each time and skipped when null.
 */
package unnamed;

import com.tapsdk.tapad.TapRewardVideoAd;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

public final class TapRewardVideoListener implements TapRewardVideoAd.RewardAdInteractionListener {
    /**
     * The loader supplies the log name and the caller's listener. The SDK's ad object passed to
     * each callback is not used.
     */
    final TapRewardVideoLoader loader;
    final LoadAd loadAd;

    public TapRewardVideoListener(TapRewardVideoLoader loader, LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClick(TapRewardVideoAd rewardVideoAd) {
        AdUtils.logWarn(TapRewardVideoLoader.getSimpleName(this.loader) + "___onAdClick", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onClick();
        }
    }

    @Override
    public final void onAdClose(TapRewardVideoAd rewardVideoAd) {
        AdUtils.logWarn(TapRewardVideoLoader.getSimpleName(this.loader) + "___onAdClose", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onAdClose();
        }
    }

    @Override
    public final void onAdShow(TapRewardVideoAd rewardVideoAd) {
        AdUtils.logWarn(TapRewardVideoLoader.getSimpleName(this.loader) + "___onAdShow", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onShow();
        }
    }

    @Override
    public final void onAdValidShow(TapRewardVideoAd rewardVideoAd) {
        // A valid show has no counterpart on the caller's listener and is only logged.
        AdUtils.logWarn(TapRewardVideoLoader.getSimpleName(this.loader) + "___onAdValidShow", this.loadAd);
    }

    @Override
    public final void onRewardVerify(TapRewardVideoAd rewardVideoAd, boolean isReward, int rewardQuantity, String rewardName, int code, String customData) {
        AdUtils.logWarn(TapRewardVideoLoader.getSimpleName(this.loader) + "___onRewardVerify", this.loadAd);
        // Only a granted reward is forwarded; when isReward is false, the event is logged and the
        // caller hears nothing. Quantity, name, code and custom data are dropped, so the caller
        // learns only that a reward was earned.
        if (isReward) {
            AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
            if (rewardVideoListener != null) {
                rewardVideoListener.onRewardVerify();
            }
        }
    }

    @Override
    public final void onSkippedVideo(TapRewardVideoAd rewardVideoAd) {
        // A skip is reported to the caller as a close.
        AdUtils.logWarn(TapRewardVideoLoader.getSimpleName(this.loader) + "___onSkippedVideo", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onAdClose();
        }
    }

    @Override
    public final void onVideoComplete(TapRewardVideoAd rewardVideoAd) {
        AdUtils.logWarn(TapRewardVideoLoader.getSimpleName(this.loader) + "___onVideoComplete", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onVideoComplete();
        }
    }

    @Override
    public final void onVideoError(TapRewardVideoAd rewardVideoAd) {
        AdUtils.logWarn(TapRewardVideoLoader.getSimpleName(this.loader) + "___onVideoError", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.loader.getRewardVideoListener();
        if (rewardVideoListener != null) {
            // The failure text is the fixed string onVideoError because the SDK callback carries
            // no error detail.
            rewardVideoListener.onShowFail("onVideoError");
        }
    }
}
