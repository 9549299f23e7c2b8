package com.tapsdk.tapad;

import android.app.Activity;

/** Plain stand-in for the network's interstitial: show draws nothing and reports show, valid show and close (an error once disposed or expired). */
public final class TapInterstitialAd {

    public interface InterstitialAdInteractionListener {
        void onAdClick();

        void onAdClose();

        void onAdError();

        void onAdShow();

        void onAdValidShow();
    }

    final long expireTime;
    InterstitialAdInteractionListener listener;
    boolean disposed;

    TapInterstitialAd(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setInteractionListener(InterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public long getPrice() {
        return 0L;
    }

    public boolean isValid() {
        return !disposed && expireTime > ScreenUtils.getBeijingTimeMillis();
    }

    public void show(Activity activity) {
        InterstitialAdInteractionListener l = listener;
        if (l == null) return;
        if (!isValid()) {
            l.onAdError();
            return;
        }
        l.onAdShow();
        l.onAdValidShow();
        l.onAdClose();
    }

    public void dispose() {
        disposed = true;
        listener = null;
    }
}
