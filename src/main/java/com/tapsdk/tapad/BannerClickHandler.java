package com.tapsdk.tapad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * A banner component's events: a click runs the ad's interaction (with the binder's download presenter) and
 * tells the banner listener; a close takes the banner's layout off its parent and tells the listener.
 */
public final class BannerClickHandler implements BannerViewComponent.ComponentListener {
    public final Activity activity;
    public final DownloadViewBinder binder;
    public final TapBannerAd.BannerInteractionListener listener;
    public final View[] layoutHolder;

    public BannerClickHandler(Activity activity, DownloadViewBinder binder, TapBannerAd.BannerInteractionListener listener,
            View[] layoutHolder) {
        this.activity = activity;
        this.binder = binder;
        this.listener = listener;
        this.layoutHolder = layoutHolder;
    }

    @Override
    public void onAdShown(AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        AdClickUtils.handleClick(activity, adInfo, binder.interactionHandler, 0, true, false, AdType.Banner);
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdClosed() {
        View layout = layoutHolder[0];
        if (layout != null && layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onLayoutReady() {
    }
}
