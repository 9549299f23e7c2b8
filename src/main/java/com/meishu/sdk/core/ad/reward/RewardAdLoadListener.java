package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.ad.AdEventLoader;

public interface RewardAdLoadListener extends AdEventLoader.Listener<RewardVideoAd> {
}
