/*
 * Routes a splash ad's interaction events back to its SplashLoader. Clicks, shows and show
 * failures feed the loader's tracking and reporting methods. Close and skip go to the loader's
 * container, which must be a SplashAdCore, together with the loader's adInfo.
 */
package com.selvavio.sa.adload;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.splash.SplashAdCore;
import com.selvavio.sy.api.ad.AdError;
import com.selvavio.sy.api.ad.SYSplashAd;

public final class SplashInteractionListener2 implements SYSplashAd.AdInteractionListener {

    public final SplashLoader loader;

    public SplashInteractionListener2(SplashLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSplashAdClick(SYSplashAd splashAd) {
        loader.trackClick();
    }

    @Override
    public void onSplashAdClose(SYSplashAd splashAd) {
        // Nothing happens when the loader has no container. Otherwise it must be a SplashAdCore,
        // or the cast throws ClassCastException.
        if (loader.container != null) {
            ((SplashAdCore) loader.container).onClose(loader.adInfo);
        }
    }

    @Override
    public void onSplashAdShow(SYSplashAd splashAd) {
        // The eCPM is read from the loader's stored splashAd, not from the splashAd argument, and
        // is narrowed to float.
        loader.reportShowSuccess((float) loader.splashAd.getEcpm());
    }

    @Override
    public void onSplashAdShowFail(SYSplashAd splashAd, AdError adError) {
        loader.reportFailure(StarsAdError.parseErr(adError.getCode() + "", adError.getMessage()));
    }

    @Override
    public void onSplashAdSkip(SYSplashAd splashAd) {

        if (loader.container != null) {
            ((SplashAdCore) loader.container).onSkip(loader.adInfo);
        }
    }
}
