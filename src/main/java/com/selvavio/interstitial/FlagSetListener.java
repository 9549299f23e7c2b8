/*
 * Copies the boolean from a ResultCallback into the host dialog's pendingShow field, replacing any
 * earlier value.
 */
package com.selvavio.interstitial;

import com.selvavio.support.ResultCallback;

public final class FlagSetListener implements ResultCallback {
    public final InterstitialAdDialog host;

    public FlagSetListener(InterstitialAdDialog ctx) {
        host = ctx;
    }

    @Override
    public final void onResult(boolean result) {
        host.pendingShow = result;
    }
}
