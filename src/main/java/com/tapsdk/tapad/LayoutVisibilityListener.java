package com.tapsdk.tapad;

import android.view.View;

/**
 * Rebinds a banner component's gesture helper when its view is laid out again.
 */
public final class LayoutVisibilityListener implements View.OnLayoutChangeListener {
    public final BannerViewComponent component;

    public LayoutVisibilityListener(BannerViewComponent component) {
        this.component = component;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            BannerViewComponent.restartGestureHelper(component);
        }
    }
}
