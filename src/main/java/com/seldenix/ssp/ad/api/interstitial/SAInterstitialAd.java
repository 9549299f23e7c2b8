package com.seldenix.ssp.ad.api.interstitial;

import com.seldenix.ssp.ad.api.n.SABaseAd;

public interface SAInterstitialAd extends SABaseAd {
    void setInterstitialAdInteractionListener(SAInterstitialAdInteractionListener listener);

    void destroy();
}
