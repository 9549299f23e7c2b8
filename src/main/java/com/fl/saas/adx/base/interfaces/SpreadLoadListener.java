package com.fl.saas.adx.base.interfaces;

import android.view.ViewGroup;

/** Receives the loaded splash. */
public interface SpreadLoadListener {
    void onADLoaded(SpreadAd spreadAd);

    /** A loaded splash: its price, whether it can still be shown, and showing it in a container. */
    interface SpreadAd {
        int getEcpm();

        boolean isAdReady();

        void show(ViewGroup container);
    }
}
