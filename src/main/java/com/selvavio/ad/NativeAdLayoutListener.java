/*
 * Global-layout callback that destroys the native express ad once its view exists but has been
 * removed from every parent.
 */
package com.selvavio.ad;

import android.view.ViewTreeObserver;

public final class NativeAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NativeExpressAdImpl nativeAd;

    public NativeAdLayoutListener(NativeExpressAdImpl ad) {
        this.nativeAd = ad;
    }

    @Override
    public void onGlobalLayout() {
        if (nativeAd.nativeView != null && nativeAd.nativeView.getParent() == null) {
            nativeAd.destroy();
        }
    }
}
