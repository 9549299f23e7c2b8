package com.tapsdk.tapad;

/**
 * Rebinds a banner component's gesture helper after its download state changed.
 */
public final class BannerRefreshTask implements Runnable {
    public final BannerViewComponent component;

    public BannerRefreshTask(BannerViewComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        BannerViewComponent.restartGestureHelper(component);
    }
}
