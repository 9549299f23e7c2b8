package com.selvavio.ad;

import com.selvavio.support.ResultCallback;

/**
 * Keeps whether the native ad's click opened its deeplink (timedOut), read back when the app leaves
 * or returns.
 */
public final class FlagListenerAdapter implements ResultCallback {
    public final NativeAdImpl ad;

    public FlagListenerAdapter(NativeAdImpl ad) {
        this.ad = ad;
    }

    @Override
    public final void onResult(boolean result) {
        ad.timedOut = result;
    }
}
