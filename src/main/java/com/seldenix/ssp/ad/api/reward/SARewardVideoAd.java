package com.seldenix.ssp.ad.api.reward;

import com.seldenix.ssp.ad.api.n.SABaseAd;

public interface SARewardVideoAd extends SABaseAd {
    void setRewardVideoAdInteractionListener(SARewardVideoAdInteractionListener listener);

    void destroy();
}
