package com.selvavio.sa.init;

import com.selvavio.advlib.core.AdRequestParam;
import com.selvavio.advlib.core.IMultiAdObject;
import com.selvavio.core.bean.StarsAdError;

/**
 * Passes load results from the ad library to the SplashAd2 it was created for.
 */
public final class SplashLoadListener implements AdRequestParam.ADLoadListener {
    public final SplashAd2 splashAd;
    public SplashLoadListener(SplashAd2 splashAd) {this.splashAd = splashAd;}
    @Override
    public void onADLoaded(IMultiAdObject object) {
        // A null object leaves any ad stored earlier in place, and no state listener is attached.
        // Success is reported when an ad is stored; with no ad at all a failure is reported.
        if (object != null) {
            splashAd.multiAd = object;
            splashAd.multiAd.setADStateListener(new NoopAdStateListener());
        }
        if (splashAd.multiAd == null) {
            splashAd.reportFailure(StarsAdError.parseErr("", "ad object is null"));
            return;
        }
        splashAd.reportLoadSuccess(splashAd.multiAd.getECPM());
    }

    @Override
    public void onAdFailed(String msg) {
        splashAd.reportFailure(StarsAdError.parseErr("", msg));
    }
}
