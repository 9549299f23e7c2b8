/*
 * Sends a click on its attached view to the host dialog as onAdClick(0).
 */
package com.selvavio.interstitial;

import android.view.View;

public final class ClickRetryListener implements View.OnClickListener {
    public final InterstitialAdDialog host;

    public ClickRetryListener(InterstitialAdDialog ctx) {
        host = ctx;
    }

    @Override
    public final void onClick(View v) {
        // The view argument is unused; only the fixed code 0 reaches the host.
        host.onAdClick(0);
    }
}
