/*
 * Loads a splash ad through the ad SDK, shows it in a view container and reports load, show, bid
 * and failure results to the base class. loadAd hands SDK startup to AdLoadHelper with a
 * SplashInitCallback, which requests the ad once startup succeeds. Success stores the ad in
 * splashAd and attaches a SplashInteractionListener2. showAd, destroyAd and reportBidResult all
 * depend on that stored ad.
 */
package com.selvavio.sa.adload;

import android.app.Activity;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.splash.SplashAdCore;
import com.selvavio.sa.splash.SplashContainer;
import com.selvavio.sa.baseads.SplashBaseAd;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sy.api.AdBidLossInfo;
import com.selvavio.sy.api.AdBidWinInfo;
import com.selvavio.sy.api.ad.AdError;
import com.selvavio.sy.api.ad.SYSplashAd;
import com.selvavio.sy.api.listener.SYSplashAdLoaderListener;

import java.lang.ref.SoftReference;

public final class SplashLoader extends SplashBaseAd implements SYSplashAdLoaderListener {

    /**
     * Null until onSplashLoadSuccess runs. While it is null, show, destroy and bid reporting do
     * nothing.
     */
    public SYSplashAd splashAd;

    public SplashLoader(SoftReference<Activity> activityRef, SplashContainer container) {
        super(activityRef, container);
    }

    @Override
    public void loadAd() {
        AdLoadHelper.initAndLoad(this, new SplashInitCallback(this));
    }

    @Override
    public void showAd() {
        if (splashAd != null && splashAd.isValid()) {
            if (container != null) {
                // When a container is set, its view container replaces splashContainer. Otherwise
                // whatever splashContainer already holds is used.
                splashContainer = ((SplashAdCore) container).container;
            }
            splashAd.showSplashView(splashContainer);
        }
    }

    @Override
    public void onSplashLoadFail(AdError adError) {
        reportFailure(StarsAdError.parseErr(adError.getCode() + "", adError.getMessage()));
    }

    @Override
    public void destroyAd() {
        if (splashAd != null) splashAd.destroy();
    }

    @Override
    public void onSplashLoadSuccess(SYSplashAd splashAd) {
        this.splashAd = splashAd;
        // The interaction listener is attached before load success is reported, so show and close
        // events reach this loader.
        splashAd.setAdInteractionListener(new SplashInteractionListener2(this));
        reportLoadSuccess(splashAd.getEcpm());
    }

    @Override
    public void reportBidResult(boolean isWin, AdConfig2 winConfig) {
        if (splashAd != null) {
            if (isWin) {
                splashAd.notifyBidWin(new AdBidWinInfo(winConfig.highestPrice));
            } else {
                // The loss reason comes from noAdFlag through AdLoadHelper and the price is sent
                // as a string. The winning network is always reported as OTHER.
                AdBidLossInfo bidLossInfo = new AdBidLossInfo(AdLoadHelper.getLoseType(winConfig.noAdFlag), String.valueOf(winConfig.highestPrice));
                bidLossInfo.setAdnName(AdBidLossInfo.AdLoseAdn.Companion.getOTHER() + "");
                splashAd.notifyBidLoss(bidLossInfo);
            }
        }
    }
}
