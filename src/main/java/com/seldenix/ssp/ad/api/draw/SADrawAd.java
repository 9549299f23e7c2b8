package com.seldenix.ssp.ad.api.draw;

import com.seldenix.ssp.ad.api.n.SABaseAd;

public interface SADrawAd extends SABaseAd {
    void setDrawAdInteractionListener(SADrawAdInteractionListener listener);

    void setDrawAdVideoListener(SADrawAdVideoListener listener);

    void render();

    void destroy();
}
