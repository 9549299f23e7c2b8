/*
 * Closes the interstitial when a countdown finishes. With an ad holder present, it notifies the
 * ad's listener, logs, and destroys the ad. Without one, it dismisses the dialog directly.
 */
package com.selvavio.interstitial;

import com.selvavio.ad.AdHolder;
import com.selvavio.ad.InterstitialAdImpl;
import com.selvavio.open.api.interstitial.StarsInterstitialAd;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.open.widget.CountdownFinishListener;

public final class InterstitialCloseCallback implements CountdownFinishListener {
    public final InterstitialAdDialog host;

    public InterstitialCloseCallback(InterstitialAdDialog ctx) {
        host = ctx;
    }

    @Override
    public final void onFinish() {
        AdHolder holder = host.interstitialAdHolder;
        if (holder != null) {
            StarsInterstitialAd.InterstitialAdListener listener = holder.ad.adListener;
            // The close callback is optional, but logging and destroy still run when no listener
            // is set.
            if (listener != null) {
                listener.onInterstitialAdClose();
            }
            InterstitialAdImpl ad = holder.ad;
            StarsLog.d(ad.slotId, "interstitial ad close");
            ad.destroy();
            // Returning here means the holder path never calls dismiss on the host.
            return;
        }
        // Reached only when interstitialAdHolder is null.
        host.dismiss();
    }
}
