/*
 * Adapts the DMTemplateAd reward-ad callbacks to the AdRewardVideoListener held by a
 * DomobRewardVideoAd. Each callback first hands AdUtils.logWarn a tag made of
 * DomobRewardVideoAd.getSimpleName plus the event name, together with the captured LoadAd. It then
 * fetches the listener fresh from the ad and forwards only when that listener is non-null. Because
 * the listener is read at callback time rather than at construction, a listener set or replaced on
 * the ad after this forwarder is created still receives events. With no listener set, events are
 * only logged.
 */
package unnamed;

import android.os.Bundle;

import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

public final class DomobRewardForwarder implements DMTemplateAd.RewardAdListener {
    final DomobRewardVideoAd ad;
    /**
     * Passed unchanged to every log call; it plays no part in deciding what is forwarded.
     */
    final LoadAd loadAd;

    public DomobRewardForwarder(DomobRewardVideoAd domobRewardVideoAd, LoadAd loadAd) {
        this.ad = domobRewardVideoAd;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(DomobRewardVideoAd.getSimpleName(this.ad) + "___onAdShow", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.ad.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onShow();
        }
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(DomobRewardVideoAd.getSimpleName(this.ad) + "___onAdClick", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.ad.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(DomobRewardVideoAd.getSimpleName(this.ad) + "___onAdClose", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.ad.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onAdClose();
        }
    }

    @Override
    public final void onRewardArrived(boolean isRewardValid, int currentStep, Bundle extraInfo) {
        AdUtils.logWarn(DomobRewardVideoAd.getSimpleName(this.ad) + "___onRewardArrived___isRewardValid=" + isRewardValid, this.loadAd);
        // Only a valid reward reaches onRewardVerify, and currentStep and extraInfo are ignored;
        // an invalid reward shows up only in the log tag, e.g. one ending in isRewardValid=false.
        if (isRewardValid) {
            AdRewardVideoListener rewardVideoListener = this.ad.getRewardVideoListener();
            if (rewardVideoListener != null) {
                rewardVideoListener.onRewardVerify();
            }
        }
    }

    @Override
    public final void onVideoComplete() {
        AdUtils.logWarn(DomobRewardVideoAd.getSimpleName(this.ad) + "___onVideoComplete", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.ad.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onVideoComplete();
        }
    }

    @Override
    public final void onVideoError() {
        AdUtils.logWarn(DomobRewardVideoAd.getSimpleName(this.ad) + "___onVideoError", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.ad.getRewardVideoListener();
        if (rewardVideoListener != null) {
            // The callback carries no error details, so the show failure is reported with the
            // fixed message onVideoError.
            rewardVideoListener.onShowFail("onVideoError");
        }
    }

    @Override
    public final void onSkipVideo() {
        AdUtils.logWarn(DomobRewardVideoAd.getSimpleName(this.ad) + "___onSkipVideo", this.loadAd);
        AdRewardVideoListener rewardVideoListener = this.ad.getRewardVideoListener();
        if (rewardVideoListener != null) {
            // A skip is mapped to onAdClose rather than a separate skip event, and no reward is
            // forwarded on this path.
            rewardVideoListener.onAdClose();
        }
    }
}
