/*
 * Relays playback events from a loaded reward video to its RewardVideoLoader. Show, error and
 * click events feed the loader's reporting methods. Reward, completion and close events go to the
 * app listener held by the loader's RewardContainerImpl. Before each of those three, the
 * container's supplier is updated with the loader's adInfo. Each forwarding step is skipped when
 * the container or its listener is null.
 */
package com.selvavio.sa.adload;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.api.SAAdRewardVideo;
import com.selvavio.sa.base.SABaseADListener;
import com.selvavio.sa.reward.RewardContainerImpl;
import com.selvavio.sy.api.ad.AdError;
import com.selvavio.sy.api.ad.SYRewardVideoAd;

public final class RewardInteractionListener2 implements SYRewardVideoAd.AdInteractionListener {

    public final RewardVideoLoader loader;

    public RewardInteractionListener2(RewardVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onRewardAdShow(SYRewardVideoAd appAd) {
        // The eCPM is read from the loader's stored rewardAd, not from the appAd argument, and is
        // narrowed to float.
        loader.reportShowSuccess((float) loader.rewardAd.getEcpm());
    }

    @Override
    public void onVideoError(SYRewardVideoAd appAd, AdError adError) {
        loader.reportFailure(StarsAdError.parseErr(adError.getCode() + "", adError.getMessage()));
    }

    @Override
    public void onRewardArrived(SYRewardVideoAd appAd) {
        if (loader.listener != null) {
            // The container must be a RewardContainerImpl, or the cast throws ClassCastException.
            RewardContainerImpl container = (RewardContainerImpl) loader.listener;
            // The supplier is updated before the app listener is called, so the container holds
            // this loader's adInfo when onAdReward runs.
            container.updateSupplier(loader.adInfo);
            SAAdRewardVideo.SARewardVideoListener rewardListener = container.adListener;
            if (rewardListener != null) {
                rewardListener.onAdReward();
            }
        }
    }

    @Override
    public void onVideoComplete() {
        if (loader.listener != null) {
            RewardContainerImpl container = (RewardContainerImpl) loader.listener;
            container.updateSupplier(loader.adInfo);
            SAAdRewardVideo.SARewardVideoListener rewardListener = container.adListener;
            if (rewardListener != null) {
                rewardListener.onVideoComplete();
            }
        }
    }

    @Override
    public void onRewardAdClose(SYRewardVideoAd appAd) {
        if (loader.listener != null) {
            RewardContainerImpl container = (RewardContainerImpl) loader.listener;
            container.updateSupplier(loader.adInfo);
            // The same listener is used here only through its base type, which is enough for
            // onAdClose.
            SABaseADListener adListener = container.adListener;
            if (adListener != null) {
                adListener.onAdClose();
            }
        }
    }

    @Override
    public void onRewardAdClick(SYRewardVideoAd appAd) {
        loader.trackClick();
    }
}
