package com.tapsdk.tapad;

/**
 * A click on a banner component's button is a click on the ad.
 */
public final class ContentEventListener implements AdButtonViews.ContentListener {
    public final BannerViewComponent component;

    public ContentEventListener(BannerViewComponent component) {
        this.component = component;
    }

    @Override
    public void onButtonClick() {
        if (component.listener != null) {
            component.listener.onAdClicked(component.adInfo);
        }
    }
}
