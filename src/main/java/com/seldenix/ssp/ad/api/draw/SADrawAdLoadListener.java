package com.seldenix.ssp.ad.api.draw;

public interface SADrawAdLoadListener {
    void onDrawAdLoad(SADrawAd ad);

    void onResourceLoad();

    void onError(int code, String message);
}
