package com.seldenix.ssp.ad.api;

import android.content.Context;

/**
 * The SDK's entry: its manager creates the ad object for a context.
 */
public final class SAAllianceAdSdk {
    private static final SAAllianceAdSdk MANAGER = new SAAllianceAdSdk();

    private SAAllianceAdSdk() {
    }

    public static SAAllianceAdSdk getSAAllianceAdManager() {
        return MANAGER;
    }

    public SAAllianceAd createSAAllianceAd(Context context) {
        return new SAAllianceAd(context);
    }
}
