/*
 * Forwards the SDK's native ad callbacks to the NativeAdapter. A show reports the ad's eCPM, and a
 * show error reports the SDK's code and message as a failure. A close reports to the
 * NativeAdHolder container and notifies its listener, and a click is tracked.
 */
package com.selvavio.sa.adapter;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.nativeexpress.StarsNativeAd;
import com.selvavio.sa.nativead.NativeAdHolder;

public final class NativeAdHandler implements StarsNativeAd.NativeAdListener {
    public final NativeAdapter loader;

    public NativeAdHandler(NativeAdapter loader) {
        this.loader = loader;
    }

    @Override
    public final void onNativeAdShow() {
        loader.reportShowSuccess((float) loader.nativeAd.getECPM());
    }

    @Override
    public final void onNativeAdShowError(StarsAdError error) {
        loader.reportFailure(StarsAdError.parseErr(error.getCode(), error.getMsg()));
    }

    @Override
    public final void onNativeAdClose() {
        // Unlike the interstitial handler, close does not destroy the container; with no holder
        // the close is ignored.
        if (loader.holder != null) {
            ((NativeAdHolder) loader.holder).reportClose(loader.adInfo);
            if (((NativeAdHolder) loader.holder).adListener != null)
                ((NativeAdHolder) loader.holder).adListener.onAdClose();
        }
    }

    @Override
    public final void onNativeAdClick() {
        loader.trackClick();
    }

}
