package com.tapsdk.tapad;

import android.view.View;

/**
 * Stops a banner component's gesture helper while its view is off the window, and rebinds it when the view
 * comes back.
 */
public final class DetachTrackListener implements View.OnAttachStateChangeListener {
    public final BannerViewComponent component;

    public DetachTrackListener(BannerViewComponent component) {
        this.component = component;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        BannerViewComponent.restartGestureHelper(component);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (component.gestureHelper != null) {
            component.gestureHelper.stop();
        }
    }
}
