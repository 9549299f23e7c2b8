/*
 * Adapts the interstitial ad API onto an InteractionAdContainer created for each wrapper,
 * forwarding destroy, bidding, load and show. show takes an Activity at call time, so the ad can
 * be displayed in a different Activity from the one passed to the constructor.
 */
package com.selvavio.sa.facade;

import android.app.Activity;

import com.selvavio.sa.api.SAAdInterstitial;
import com.selvavio.sa.interaction.InteractionAdContainer;

public final class InterstitialAdWrapper implements SAAdInterstitial {

    public final InteractionAdContainer interstitialAd;

    public InterstitialAdWrapper(Activity activity, String slotId) {
        interstitialAd = new InteractionAdContainer(activity, slotId);
    }

    @Override
    public void destroy() {
        interstitialAd.destroy();
    }

    @Override
    public void doBiding(boolean isBidding, int bidPrice) {
        interstitialAd.onBiddingResult(isBidding, bidPrice);
    }

    @Override
    public int getECPM() {
        return interstitialAd.bestPrice;
    }

    @Override
    public void load() {
        // Zeroing bestPrice first makes getECPM return 0 until this load produces a price.
        interstitialAd.bestPrice = 0;
        interstitialAd.startLoad();
    }

    @Override
    public void setADListener(SAAdInterstitial.SAInterstitialListener listener) {
        interstitialAd.listener = listener;
        interstitialAd.adListener = listener;
    }

    @Override
    public void show(Activity activity) {
        // The activity is set before show() so the container displays in the activity passed here.
        interstitialAd.setActivity(activity);
        interstitialAd.show();
    }

}
