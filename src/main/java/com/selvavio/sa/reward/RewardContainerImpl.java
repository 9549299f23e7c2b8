package com.selvavio.sa.reward;

import android.app.Activity;

import com.selvavio.sa.ad.AdLoader;
import com.selvavio.sa.api.SAAdRewardVideo;
import com.selvavio.sa.model.AdType;

/**
 * The rewarded-video slot: runs the auction over the channel adapters and passes the reward
 * events to adListener.
 */
public class RewardContainerImpl extends AdLoader implements RewardContainer {
    public SAAdRewardVideo.SARewardVideoListener adListener;

    public RewardContainerImpl(Activity activity, String slotId) {
        super(activity, slotId);
        config = AdType.REWARD;
    }

    @Override
    public void initSuppliers() {
        initSupplier("a0", this);
        initSupplier("a5", this);
        initSupplier("a7", this);
        initSupplier("a9", this);
    }
}
