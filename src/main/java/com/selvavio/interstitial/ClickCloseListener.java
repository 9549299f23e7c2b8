/*
 * Forwards a click on whatever view it is attached to as onAdClick(0) on the host dialog.
 */
package com.selvavio.interstitial;

import android.view.View;

/**
 * The clicked view is ignored, so every view sharing this listener reports the same code.
 */
public final class ClickCloseListener implements View.OnClickListener {
    public final InterstitialAdDialog host;

    public ClickCloseListener(InterstitialAdDialog ctx) {
        host = ctx;
    }

    @Override
    public final void onClick(View v) {
        host.onAdClick(0);
    }
}
