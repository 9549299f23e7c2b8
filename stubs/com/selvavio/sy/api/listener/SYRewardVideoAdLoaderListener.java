// Stand-in for the "SY" ad SDK (renamed under com.selvavio.sy), which no registry serves; called members only.
package com.selvavio.sy.api.listener;

import com.selvavio.sy.api.ad.AdError;
import com.selvavio.sy.api.ad.SYRewardVideoAd;

public interface SYRewardVideoAdLoaderListener {
    void onRewardLoadSuccess(SYRewardVideoAd ad);

    void onRewardLoadFail(AdError error);
}
