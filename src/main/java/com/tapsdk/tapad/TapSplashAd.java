package com.tapsdk.tapad;

import android.view.ViewGroup;

import com.tapsdk.tapad.model.entities.AdInfo;

/** The network's splash ad: show hands its ad to the SDK's SplashAdView (SplashViewManager, whose drawing is a plain stand-in), which reports show, valid show, click, skip and time over. */
public final class TapSplashAd {

    public interface AdInteractionListener {
        void onAdClick();

        void onAdShow();

        void onAdSkip();

        void onAdTimeOver();

        void onAdValidShow();
    }

    final AdInfo adInfo;
    AdInteractionListener listener;
    SplashAdView splashView;
    boolean disposed;

    TapSplashAd(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public long getPrice() {
        return 0L;
    }

    public boolean isValid() {
        return !disposed && adInfo.expireTime * 1000L > ScreenUtils.getBeijingTimeMillis();
    }

    public void show(ViewGroup container) {
        if (!isValid()) return;
        splashView = new SplashViewManager(container.getContext(), adInfo, listener);
        container.removeAllViews();
        container.addView(splashView.rootLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dispose() {
        if (splashView != null && splashView.rootLayout.getParent() != null) {
            ((ViewGroup) splashView.rootLayout.getParent()).removeView(splashView.rootLayout);
        }
        disposed = true;
        listener = null;
    }
}
