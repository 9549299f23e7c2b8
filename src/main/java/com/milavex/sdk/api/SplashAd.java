// Stand-in for the Milavex ad service: every request for a code id is filled at once (price 0), the ad is a plain view; no server is called.
package com.milavex.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.milavex.sdk.Logger;

import java.util.Map;

public class SplashAd implements IBidding {
    /** How long the splash stays before it closes itself. */
    static final long SHOW_MILLIS = 5000;

    private final AdRequest request;
    private final SplashAdListener listener;
    private final long timeoutMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public SplashAd(AdRequest request, SplashAdListener listener, long timeoutMillis) {
        this.request = request;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(request.getCodeId())) {
                listener.onSplashAdLoadFail(new AdError(40001, "no ad for an empty code id"));
                return;
            }
            listener.onAdLoadSuccess();
            ready = true;
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public int getBidPrice() {
        return 0;
    }

    public void showAd(ViewGroup container) {
        if (!ready || container == null) {
            listener.onSplashAdShowError(new AdError(40002, "the ad is not ready"));
            return;
        }
        ready = false;
        View adView = new View(container.getContext());
        adView.setOnClickListener(v -> listener.onSplashAdClick());
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdShow();
        handler.postDelayed(() -> {
            container.removeView(adView);
            listener.onSplashAdClose(true);
        }, SHOW_MILLIS);
    }

    @Override
    public void sendWinNotification(Map<String, Object> result) {
        Logger.debug("splash " + request.getCodeId() + " won " + result);
    }

    @Override
    public void sendLossNotification(Map<String, Object> result) {
        Logger.debug("splash " + request.getCodeId() + " lost " + result);
    }

    public void destroyAd() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }
}
