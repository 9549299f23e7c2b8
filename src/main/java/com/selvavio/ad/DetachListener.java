/*
 * Layout listener that destroys the banner ad once its ad view has lost its parent, checking again
 * on every global layout pass.
 */
package com.selvavio.ad;

import android.view.ViewTreeObserver;

public final class DetachListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BannerAdImpl adLoader;

    public DetachListener(BannerAdImpl impl) {
        this.adLoader = impl;
    }

    @Override
    public void onGlobalLayout() {
        if (adLoader.adView != null && adLoader.adView.getParent() == null) {
            adLoader.destroy();
        }
    }
}
