/*
 * Runs one rewarded video ad from the AiClkAdManager SDK under RewardBaseAd. loadAd requests the
 * slot with a RewardLoadListener, which stores the loaded ad in multiAd and reports its eCPM; bid
 * notices, showAd and destroyAd act on that object and skip while it is null. showAd plays the
 * video on the activity from getActivity with this object as video listener, so the SDK's show,
 * close, completion, skip, reward and error callbacks arrive here. Each user-facing callback
 * updates the container's supplier with adInfo before forwarding it, a show reports success, and
 * an error reports a 9904 failure.
 */
package com.selvavio.sa.init;

import android.os.Bundle;

import com.selvavio.advlib.api.AiClkAdManager;
import com.selvavio.advlib.core.AdRequestParam;
import com.selvavio.advlib.core.IMultiAdObject;
import com.selvavio.advlib.core.IMultiAdRequest;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.logging.Timber;
import com.selvavio.sa.baseads.RewardBaseAd;
import com.selvavio.sa.api.SAAdRewardVideo;
import com.selvavio.sa.base.SABaseADListener;
import com.selvavio.sa.log.SaLogger;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sa.reward.RewardContainer;
import com.selvavio.sa.reward.RewardContainerImpl;

import java.lang.ref.SoftReference;

public final class RewardVideoAd2 extends RewardBaseAd implements AdRequestParam.ADRewardVideoListener {

    /**
     * Set only by RewardLoadListener; a null load result there keeps any earlier ad, so this field
     * can still hold the ad of a previous load.
     */
    public IMultiAdObject multiAd;
    public final RewardContainer container;

    public RewardVideoAd2(SoftReference reference, RewardContainer container) {
        super(reference, container);
        this.container = container;
    }

    @Override
    public void loadAd() {
        // Nothing is requested unless AdInitializer.initAd accepts this ad.
        if (AdInitializer.initAd(this)) {
            AdRequestParam requestParam = new AdRequestParam.Builder()
                    .adslotID(adInfo.slotId)
                    .adType(4)
                    .adLoadListener(new RewardLoadListener(this))
                    .build();
            // A null request from createAdRequest means nothing is sent and no load callback
            // follows.
            IMultiAdRequest mAdRequest = AiClkAdManager.getInstance().createAdRequest();
            if (mAdRequest != null) {
                mAdRequest.invokeADV(requestParam);
            }
        }
    }

    @Override
    public void reportBidResult(boolean isWin, AdConfig2 nextWinConfig) {
        // Notices are sent only when an ad is stored, each with the highest price from
        // nextWinConfig.
        if (multiAd != null) {
            if (isWin) {
                multiAd.winNotice(nextWinConfig.highestPrice);
            } else {
                // noAdFlag 0 selects "101" and any other value "104", with "other" as the last
                // argument.
                multiAd.lossNotice(nextWinConfig.highestPrice, nextWinConfig.noAdFlag == 0 ? "101" : "104", "other");
            }
        }
    }

    @Override
    public void destroyAd() {
        if (multiAd != null) {
            multiAd.destroy();
        }
    }

    @Override
    public void showAd() {
        if (multiAd != null) {
            // Needs an activity from getActivity; this object receives every video callback listed
            // below.
            multiAd.showRewardVideo(getActivity(), this);
        }
    }

    @Override
    public void onAdShow(Bundle bundle) {
        // Assumes multiAd is already stored when the SDK reports the show; the eCPM is narrowed to
        // float.
        reportShowSuccess((float) multiAd.getECPM());
    }

    @Override
    public void onAdClose(Bundle bundle) {
        if (container != null) {
            // The close goes to the general SABaseADListener, while completion, skip and reward go
            // to the reward-specific adListener on the same RewardContainerImpl.
            RewardContainerImpl rewardContainer = (RewardContainerImpl) container;
            rewardContainer.updateSupplier(adInfo);
            SABaseADListener listener = rewardContainer.listener;
            if (listener != null) {
                listener.onAdClose();
            }
        }
    }

    @Override
    public void onVideoComplete(Bundle bundle) {
        if (container != null) {
            RewardContainerImpl rewardContainer = (RewardContainerImpl) container;
            // updateSupplier runs before each forward, so the container already holds this ad's
            // info when its listener is called.
            rewardContainer.updateSupplier(adInfo);
            SAAdRewardVideo.SARewardVideoListener listener = rewardContainer.adListener;
            if (listener != null) {
                listener.onVideoComplete();
            }
        }
    }

    @Override
    public void onSkippedVideo(Bundle bundle) {
        // Reads the base class's container field instead of this class's own, then casts it to
        // RewardContainerImpl like the other callbacks.
        if (super.container != null) {
            RewardContainerImpl rewardContainer = (RewardContainerImpl) super.container;
            rewardContainer.updateSupplier(adInfo);
            SAAdRewardVideo.SARewardVideoListener listener = rewardContainer.adListener;
            if (listener != null) {
                listener.onVideoSkip();
            }
        }
    }

    @Override
    public void onVideoError(Bundle bundle) {
        // The bundle's text is logged when the slot's file logging is enabled and sent in the 9904
        // failure.
        Timber.isWriteFile(SaLogger.isTagEnabled(adInfo.slotId))
                .i(logTag + "onVideoError,code = " + " " + ",extra = " + bundle.toString());
        reportFailure(StarsAdError.parseErr("9904", "onVideoError,code = " + " " + ",extra = " + bundle.toString()));
    }

    @Override
    public void onReward(Bundle bundle) {
        if (container != null) {
            // The reward goes to adListener only when a container exists; the supplier is updated
            // first.
            RewardContainerImpl rewardContainer = (RewardContainerImpl) container;
            rewardContainer.updateSupplier(adInfo);
            SAAdRewardVideo.SARewardVideoListener listener = rewardContainer.adListener;
            if (listener != null) {
                listener.onAdReward();
            }
        }
    }
}
