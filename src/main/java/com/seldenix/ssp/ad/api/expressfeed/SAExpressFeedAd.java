package com.seldenix.ssp.ad.api.expressfeed;

import com.seldenix.ssp.ad.api.n.SABaseAd;

/** One express feed ad. */
public interface SAExpressFeedAd extends SABaseAd {
    void setExpressFeedAdInteractionListener(SAExpressFeedAdInteractionListener listener);

    void render();

    void destroy();
}
