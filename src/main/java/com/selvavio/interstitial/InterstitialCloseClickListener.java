/*
 * Closes the interstitial when its view is clicked. If the host has an ad holder, it fires the ad
 * listener's close callback, logs, destroys the ad and returns. Otherwise it dismisses the dialog.
 */
package com.selvavio.interstitial;

import android.view.View;

import com.selvavio.ad.AdHolder;
import com.selvavio.ad.InterstitialAdImpl;
import com.selvavio.open.api.interstitial.StarsInterstitialAd;
import com.selvavio.open.logging.StarsLog;

public final class InterstitialCloseClickListener implements View.OnClickListener {
    public final InterstitialAdDialog host;

    public InterstitialCloseClickListener(InterstitialAdDialog ctx) {
        host = ctx;
    }

    @Override
    public final void onClick(View v) {
        AdHolder holder = host.interstitialAdHolder;
        if (holder != null) {
            StarsInterstitialAd.InterstitialAdListener listener = holder.ad.adListener;
            // The listener is optional, and destroy runs either way.
            if (listener != null) {
                listener.onInterstitialAdClose();
            }
            InterstitialAdImpl ad = holder.ad;
            StarsLog.d(ad.slotId, "interstitial ad close");
            ad.destroy();
            return;
        }
        // This dismiss runs only when the host has no ad holder.
        host.dismiss();
    }
}
