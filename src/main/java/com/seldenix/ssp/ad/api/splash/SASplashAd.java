package com.seldenix.ssp.ad.api.splash;

import com.seldenix.ssp.ad.api.n.SABaseAd;

public interface SASplashAd extends SABaseAd {
    void setSplashAdInteractionListener(SASplashAdInteractionListener listener);

    void destroy();
}
