// Plain stand-in for the AdVista SDK's rewarded-video callbacks.
package com.jiaads.advista.mob.ad.listener;

public interface RewardAdListener extends AdListener {
    void onRewardVerify(RewardInfo info);
}
