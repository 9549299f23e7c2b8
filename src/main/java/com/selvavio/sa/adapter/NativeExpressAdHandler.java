/*
 * Maps the SDK's native express feed ad callbacks onto NativeExpressLoader. A show reports the
 * eCPM, and a show error fails with code "9904" and the SDK's message. A close reports to the
 * FeedContainerImpl container and notifies its listener, and a click is tracked.
 */
package com.selvavio.sa.adapter;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.nativeexpress.StarsNativeExpressAd;
import com.selvavio.sa.feed.FeedContainerImpl;

public final class NativeExpressAdHandler implements StarsNativeExpressAd.NativeExpressAdListener {
    public final NativeExpressLoader loader;

    public NativeExpressAdHandler(NativeExpressLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onNativeExpressAdShow() {
        loader.reportShowSuccess((float) loader.nativeExpressAd.getECPM());
    }

    @Override
    public final void onNativeExpressAdShowError(StarsAdError error) {
        // The SDK's error code is dropped; only its message is kept.
        loader.reportFailure(StarsAdError.parseErr("9904", error.getMsg()));
    }

    @Override
    public final void onNativeExpressAdClose() {
        // With no holder the close event is ignored.
        if (loader.holder != null) {
            ((FeedContainerImpl) loader.holder).reportClose(loader.adInfo);
            if (((FeedContainerImpl) loader.holder).adListener != null)
                ((FeedContainerImpl) loader.holder).adListener.onAdClose();
        }
    }

    @Override
    public final void onNativeExpressAdClick() {
        loader.trackClick();
    }
}
