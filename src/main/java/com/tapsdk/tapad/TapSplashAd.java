package com.tapsdk.tapad;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** Plain stand-in for the network's splash: show adds a solid view that reports show and click; its time is over on the next turn of the main thread. */
public final class TapSplashAd {

    public interface AdInteractionListener {
        void onAdClick();

        void onAdShow();

        void onAdSkip();

        void onAdTimeOver();

        void onAdValidShow();
    }

    final long expireTime;
    AdInteractionListener listener;
    View splashView;
    boolean disposed;

    TapSplashAd(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public long getPrice() {
        return 0L;
    }

    public boolean isValid() {
        return !disposed && expireTime > ScreenUtils.getBeijingTimeMillis();
    }

    public void show(ViewGroup container) {
        if (!isValid()) return;
        splashView = new View(container.getContext());
        splashView.setBackgroundColor(Color.rgb(0xe0, 0x8e, 0x2b));
        splashView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
        container.removeAllViews();
        container.addView(splashView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow();
            listener.onAdValidShow();
        }
        TapAdExecutors.mainHandler.post(() -> {
            if (listener != null) listener.onAdTimeOver();
        });
    }

    public void dispose() {
        if (splashView != null && splashView.getParent() != null) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        disposed = true;
        listener = null;
    }
}
