// Stand-in for the JD ad SDK's splash ad: no JD ad service is reachable, so a load fails.
package com.jd.ad.sdk.splash;

import android.content.Context;

import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;

public class JADSplash {
    private final JADSlot slot;

    public JADSplash(Context context, JADSlot slot) {
        this.slot = slot;
    }

    public void loadAd(JADSplashListener listener) {
        listener.onLoadFailure(-1, "no JD ad service for " + slot.slotId);
    }

    /** Nothing is loaded, so there is nothing to preload. */
    public void preloadAd() {
    }

    public void removeSplashView() {
    }

    public JADExtra getJADExtra() {
        return new JADExtra(0);
    }

    public void destroy() {
    }
}
