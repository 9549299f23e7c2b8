package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.utils.AdError;

public interface RewardAdLoadListener {
    void onLoadSuccess(RewardVideoAd ad);

    void onRenderSuccess(RewardVideoAd ad);

    void onLoadFail(AdError error);

    void onAdFail(RewardVideoAd ad, AdError error, int position);
}
