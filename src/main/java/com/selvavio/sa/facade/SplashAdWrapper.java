/*
 * Adapts the splash ad API onto a SplashAdCore built from an activity, a container and a slot id,
 * forwarding load, bidding and destroy. show can pass in a new activity and container just before
 * the ad is shown.
 */
package com.selvavio.sa.facade;

import android.app.Activity;
import android.view.ViewGroup;

import com.selvavio.sa.api.SAAdSplash;
import com.selvavio.sa.splash.SplashAdCore;

public final class SplashAdWrapper implements SAAdSplash {

    public final SplashAdCore splashAd;

    public SplashAdWrapper(Activity activity, ViewGroup viewGroup, String slotId) {
        splashAd = new SplashAdCore(activity, viewGroup, slotId);
    }

    @Override
    public void destroy() {
        splashAd.destroy();
    }

    @Override
    public void doBiding(boolean isBidding, int bidPrice) {
        splashAd.onBiddingResult(isBidding, bidPrice);
    }

    @Override
    public void setShowInSingleActivity(boolean showInSingleActivity) {
        // The flag has no effect.
    }

    @Override
    public int getECPM() {
        return splashAd.bestPrice;
    }

    @Override
    public void load() {
        // Zeroing bestPrice first keeps getECPM at 0 until this load yields a price.
        splashAd.bestPrice = 0;
        splashAd.startLoad();
    }

    @Override
    public void setADListener(SAAdSplash.SASplashListener listener) {
        splashAd.listener = listener;
        splashAd.adListener = listener;
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        splashAd.setActivity(activity);
        // A null viewGroup keeps the container given to the constructor instead of clearing it.
        if (viewGroup != null) {
            splashAd.container = viewGroup;
        }

        splashAd.show();
    }

}
