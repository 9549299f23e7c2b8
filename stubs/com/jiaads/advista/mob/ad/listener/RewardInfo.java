// Plain stand-in for the AdVista SDK's reward result.
package com.jiaads.advista.mob.ad.listener;

public class RewardInfo {
    private final boolean rewardValid;

    public RewardInfo(boolean rewardValid) {
        this.rewardValid = rewardValid;
    }

    public boolean isRewardValid() {
        return rewardValid;
    }
}
