/*
 * Adapts the reward video ad API onto a RewardContainerImpl, forwarding destroy, bidding and load,
 * and takes the Activity that shows the ad at show time.
 */
package com.selvavio.sa.facade;

import android.app.Activity;

import com.selvavio.sa.api.SAAdRewardVideo;
import com.selvavio.sa.reward.RewardContainerImpl;

public final class RewardVideoAdWrapper implements SAAdRewardVideo {

    public final RewardContainerImpl rewardAd;

    public RewardVideoAdWrapper(Activity activity, String slotId) {
        rewardAd = new RewardContainerImpl(activity, slotId);
    }

    @Override
    public void destroy() {
        rewardAd.destroy();
    }

    @Override
    public void doBiding(boolean isBidding, int bidPrice) {
        rewardAd.onBiddingResult(isBidding, bidPrice);
    }

    @Override
    public int getECPM() {
        return rewardAd.bestPrice;
    }

    @Override
    public void load() {
        // Resetting the price means getECPM reads 0 until the new load reports a best price.
        rewardAd.bestPrice = 0;
        rewardAd.startLoad();
    }

    @Override
    public void setADListener(SAAdRewardVideo.SARewardVideoListener listener) {
        rewardAd.listener = listener;
        rewardAd.adListener = listener;
    }

    @Override
    public void show(Activity activity) {
        // setActivity comes first so show() uses the activity passed here rather than the one
        // given to the constructor.
        rewardAd.setActivity(activity);
        rewardAd.show();
    }

}
