/*
 * Wraps one interstitial ad in a final field so a lifecycle listener can reach it.
 */
package com.selvavio.ad;

public final class AdHolder {
    public final InterstitialAdImpl ad;

    public AdHolder(final InterstitialAdImpl ad) {
        this.ad = ad;
    }
}
