/*
 * Forwards the SDK's interstitial callbacks to the InterstitialLoader and its container. A show
 * reports the eCPM, and a show error is passed to the container as a failure. A close reports to
 * the container, notifies its listener and then destroys it, and a click is tracked.
 */
package com.selvavio.sa.adapter;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.interstitial.StarsInterstitialAd;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.sa.ad.AdLoader;
import com.selvavio.sa.interaction.InteractionAdContainer;

public final class InterstitialAdHandler implements StarsInterstitialAd.InterstitialAdListener {
    public final InterstitialLoader loader;

    public InterstitialAdHandler(InterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onInterstitialAdShow() {
        loader.reportShowSuccess((float) loader.interstitialAd.getECPM());
    }

    @Override
    public final void onInterstitialAdShowError(StarsAdError error) {
        try {
            if (loader.holder != null) {
                // The SDK error's own code and message are not used; the container gets code
                // "9904".
                StarsAdError failure = StarsAdError.parseErr("9904", "onAdFailed");
                ((AdLoader) loader.holder).aDidFailed(failure, loader.adInfo);
            }
        } catch (Throwable t) {
            // An exception inside the container's failure handling is logged, so it does not
            // propagate into the SDK callback.
            StarsLog.e(t);
        }
    }

    @Override
    public final void onInterstitialAdClose() {
        // The order is report, listener, then destroy, so the close report and the listener both
        // run before destroy() is called.
        if (loader.holder != null) {
            ((InteractionAdContainer) loader.holder).reportClose(loader.adInfo);
            if (((InteractionAdContainer) loader.holder).adListener != null)
                ((InteractionAdContainer) loader.holder).adListener.onAdClose();
            ((InteractionAdContainer) loader.holder).destroy();
        }
    }

    @Override
    public final void onInterstitialAdClick() {
        loader.trackClick();
    }
}
