package com.tapsdk.tapad;

import android.view.View;

/**
 * A banner component's view laid out: the first time it is visible, it is tracked as visible and exposed.
 */
public final class LayoutTrackListener implements View.OnLayoutChangeListener {
    public final BannerViewComponent component;

    public LayoutTrackListener(BannerViewComponent component) {
        this.component = component;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
        exposeIfVisible(component, v);
    }

    static void exposeIfVisible(BannerViewComponent component, View v) {
        if (!component.exposed && BannerViewComponent.isViewVisible(v)) {
            component.exposed = true;
            component.trackVisibilityChange(true);
            component.trackExposure(v);
        }
    }
}
