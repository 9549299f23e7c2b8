/*
 * Loads and shows a reward video through the ad SDK and feeds the results into the base class's
 * reporting. loadAd hands SDK startup to AdLoadHelper with a RewardInitCallback, which requests
 * the ad once startup succeeds. The SDK then calls onRewardLoadSuccess or onRewardLoadFail.
 * Success stores the ad in rewardAd, which showAd, destroyAd and reportBidResult read. It also
 * attaches a RewardInteractionListener2, which routes playback events back through this loader.
 */
package com.selvavio.sa.adload;

import android.app.Activity;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.reward.RewardContainer;
import com.selvavio.sa.baseads.RewardBaseAd;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sy.api.AdBidLossInfo;
import com.selvavio.sy.api.AdBidWinInfo;
import com.selvavio.sy.api.ad.AdError;
import com.selvavio.sy.api.ad.SYRewardVideoAd;
import com.selvavio.sy.api.listener.SYRewardVideoAdLoaderListener;

import java.lang.ref.SoftReference;

public final class RewardVideoLoader extends RewardBaseAd implements SYRewardVideoAdLoaderListener {

    public final RewardContainer listener;

    /**
     * Null until onRewardLoadSuccess runs. The interaction listener reads its eCPM when the ad is
     * shown.
     */
    public SYRewardVideoAd rewardAd;

    public RewardVideoLoader(SoftReference<Activity> activityRef, RewardContainer listener) {
        super(activityRef, listener);
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        AdLoadHelper.initAndLoad(this, new RewardInitCallback(this));
    }

    @Override
    public void showAd() {
        // Showing does nothing when no ad was loaded or the SDK reports it as invalid.
        if (rewardAd != null && rewardAd.isValid()) {
            rewardAd.show(getActivity());
        }
    }

    @Override
    public void onRewardLoadFail(AdError adError) {
        reportFailure(StarsAdError.parseErr(adError.getCode() + "", adError.getMessage()));
    }

    @Override
    public void destroyAd() {
        if (rewardAd != null) rewardAd.destroy();
    }

    @Override
    public void onRewardLoadSuccess(SYRewardVideoAd rewardVideoAd) {
        this.rewardAd = rewardVideoAd;
        // The interaction listener is attached before load success is reported, so events from an
        // immediate show are not lost.
        rewardVideoAd.setAdInteractionListener(new RewardInteractionListener2(this));
        reportLoadSuccess(rewardVideoAd.getEcpm());
    }

    @Override
    public void reportBidResult(boolean isWin, AdConfig2 winConfig) {
        if (rewardAd != null) {
            if (isWin) {
                rewardAd.notifyBidWin(new AdBidWinInfo(winConfig.highestPrice));
            } else {
                // The loss reason comes from noAdFlag through AdLoadHelper and the price is sent
                // as a string. The winning network is always reported as OTHER.
                AdBidLossInfo bidLossInfo = new AdBidLossInfo(AdLoadHelper.getLoseType(winConfig.noAdFlag), String.valueOf(winConfig.highestPrice));
                bidLossInfo.setAdnName(AdBidLossInfo.AdLoseAdn.Companion.getOTHER() + "");
                rewardAd.notifyBidLoss(bidLossInfo);
            }
        }
    }
}
