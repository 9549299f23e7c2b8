/*
 * Turns interstitial SDK events into loader reports. Shows and clicks are reported on the loader,
 * and a close updates and then destroys the interaction container. A render failure is passed to
 * the container as a failed ad.
 */
package com.selvavio.sa.adload;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.logging.Timber;
import com.selvavio.sa.ad.AdLoader;
import com.selvavio.sa.base.SABaseADListener;
import com.selvavio.sa.interaction.InteractionAdContainer;
import com.selvavio.sa.interaction.InteractionContainer;
import com.selvavio.sy.api.ad.AdError;
import com.selvavio.sy.api.ad.SYInterstitialAd;

public final class InterstitialInteractionListener implements SYInterstitialAd.AdInteractionListener {
    public final InterstitialAdLoader2 loader;

    public InterstitialInteractionListener(final InterstitialAdLoader2 loader) {
        this.loader = loader;
    }

    public void onInterstitialAdShow(SYInterstitialAd p0) {
        // Reads the eCPM from loader.ad, the ad stored when the load succeeded, instead of from
        // the callback argument.
        loader.reportShowSuccess((float)loader.ad.getEcpm());
    }

    public void onInterstitialAdClick(SYInterstitialAd p0) {
        loader.trackClick();
    }

    public void onInterstitialAdClose(SYInterstitialAd p0) {
        InteractionContainer event = loader.adContainer;
        if (event != null) {
            InteractionAdContainer container = (InteractionAdContainer) event;
            container.updateSupplier(loader.adInfo);
            SABaseADListener listener = container.adListener;
            if (listener != null) {
                listener.onAdClose();
            }
            // Runs after the listener has been told of the close, so onAdClose runs while the
            // container still exists.
            container.destroy();
        }
    }

    public void onInterstitialAdRenderFail(SYInterstitialAd p0, AdError error) {
        try {
            // Unlike the other formats, this skips reportFailure and calls aDidFailed on the
            // container with the fixed code 9904. Any throwable, such as a failed cast to
            // AdLoader, is only logged.
            if (loader.adContainer != null) {
                ((AdLoader) loader.adContainer).aDidFailed(StarsAdError.parseErr("9904", "onAdFailed"), loader.adInfo);
            }
        } catch (Throwable t) {
            Timber.e(t);
        }
    }
}
