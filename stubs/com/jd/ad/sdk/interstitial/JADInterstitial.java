// Stand-in for the JD ad SDK's interstitial: no JD ad service is reachable, so a load fails.
package com.jd.ad.sdk.interstitial;

import android.app.Activity;
import android.content.Context;

import com.jd.ad.sdk.dl.model.JADSlot;

public class JADInterstitial {
    private final JADSlot slot;

    public JADInterstitial(Context context, JADSlot slot) {
        this.slot = slot;
    }

    public void loadAd(JADInterstitialListener listener) {
        listener.onLoadFailure(-1, "no JD ad service for " + slot.slotId);
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void showAd(Activity activity) {
    }
}
