/*
 * Reports native ad shows, with the eCPM of loader.nativeAd, and clicks back to NativeAdLoader.
 */
package com.selvavio.sa.adload;

import com.selvavio.sy.api.ad.SYNativeAd;

public final class NativeInteractionListener implements SYNativeAd.AdInteractionListener {
    public final NativeAdLoader loader;

    public NativeInteractionListener(final NativeAdLoader loader) {
        this.loader = loader;
    }

    public void onAdShow(SYNativeAd p0) {
        loader.reportShowSuccess((float)loader.nativeAd.getEcpm());
    }

    public void onAdClicked(SYNativeAd p0) {
        loader.trackClick();
    }
}
