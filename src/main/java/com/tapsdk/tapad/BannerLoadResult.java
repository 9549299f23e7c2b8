package com.tapsdk.tapad;

/**
 * Hears a banner component's rendered content for its download binder.
 */
public final class BannerLoadResult implements AdButtonViews.BannerContentListener {
    public final DownloadViewBinder binder;

    public BannerLoadResult(DownloadViewBinder binder) {
        this.binder = binder;
    }
}
