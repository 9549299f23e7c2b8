package com.tapsdk.tapad;

import android.view.View;

/**
 * A banner component's view on the window: exposed once visible; taken off, it is tracked as hidden.
 */
public final class AttachTrackListener implements View.OnAttachStateChangeListener {
    public final BannerViewComponent component;

    public AttachTrackListener(BannerViewComponent component) {
        this.component = component;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        LayoutTrackListener.exposeIfVisible(component, v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (component.exposed) {
            component.exposed = false;
            component.trackVisibilityChange(false);
        }
    }
}
