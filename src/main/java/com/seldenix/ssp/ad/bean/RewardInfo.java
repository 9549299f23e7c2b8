package com.seldenix.ssp.ad.bean;

/**
 * The reward a rewarded video granted: whether it is verified, and its name and amount.
 */
public class RewardInfo {
    private final boolean rewardVerify;
    private final String rewardName;
    private final int rewardAmount;

    public RewardInfo(boolean rewardVerify, String rewardName, int rewardAmount) {
        this.rewardVerify = rewardVerify;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public boolean isRewardVerify() {
        return rewardVerify;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }
}
