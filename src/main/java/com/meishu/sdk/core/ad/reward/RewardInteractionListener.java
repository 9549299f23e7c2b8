package com.meishu.sdk.core.ad.reward;

import java.util.Map;

public interface RewardInteractionListener {
    void onAdExposure();

    void onAdClicked();

    void onReward(Map data);

    void onAdClosed();
}
