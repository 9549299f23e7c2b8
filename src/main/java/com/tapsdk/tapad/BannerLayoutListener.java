package com.tapsdk.tapad;

import android.widget.RelativeLayout;

/**
 * A gesture on a banner component is a click on its ad.
 */
public final class BannerLayoutListener implements InteractionGestureHelper.Listener {
    public final BannerViewComponent component;
    public final RelativeLayout rootLayout;

    public BannerLayoutListener(BannerViewComponent component, RelativeLayout rootLayout) {
        this.component = component;
        this.rootLayout = rootLayout;
    }

    @Override
    public void onGesture() {
        if (component.listener != null) {
            component.listener.onAdClicked(component.adInfo);
        }
    }
}
