/*
 * Runnable that reports an interstitial load timeout: when run, it passes a fixed timeout
 * StarsAdError and the listener given at construction to owner.reportLoadFail.
 */
package com.selvavio.ad;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage;

public final class InterstitialTimeoutTask implements Runnable {

    public final InterstitialAdImpl owner;
    public final StarsAdManage.StarsInterstitialListener listener;

    public InterstitialTimeoutTask(InterstitialAdImpl owner, StarsAdManage.StarsInterstitialListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        StarsAdError error = new StarsAdError("21008", "interstitial ad reqest timeout");
        owner.reportLoadFail(listener, error);
    }
}
