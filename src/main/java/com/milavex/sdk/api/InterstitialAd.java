// Stand-in for the Milavex ad service: every request for a code id is filled at once (price 0), the ad is a plain view over the activity; no server is called.
package com.milavex.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.milavex.sdk.Logger;

import java.util.Map;

public class InterstitialAd implements IBidding {
    /** How long the ad stays before it closes itself. */
    static final long SHOW_MILLIS = 5000;

    private final AdRequest request;
    private final InterstitialAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private Runnable pendingClose;

    public InterstitialAd(AdRequest request, InterstitialAdListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(request.getCodeId())) {
                listener.onInterstitialAdLoadError(new AdError(40001, "no ad for an empty code id"));
                return;
            }
            listener.onInterstitialAdLoadSuccess();
            ready = true;
            listener.onInterstitialAdLoadCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public int getBidPrice() {
        return 0;
    }

    public void showAd(Activity activity) {
        if (!ready || activity == null) {
            listener.onInterstitialAdShowError(new AdError(40002, "the ad is not ready"));
            return;
        }
        ready = false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View adView = new View(activity);
        adView.setOnClickListener(v -> listener.onInterstitialAdClick());
        content.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onInterstitialAdShow();
        pendingClose = () -> {
            pendingClose = null;
            content.removeView(adView);
            listener.onInterstitialAdClosed();
        };
        handler.postDelayed(pendingClose, SHOW_MILLIS);
    }

    @Override
    public void sendWinNotification(Map<String, Object> result) {
        Logger.debug("interstitial " + request.getCodeId() + " won " + result);
    }

    @Override
    public void sendLossNotification(Map<String, Object> result) {
        Logger.debug("interstitial " + request.getCodeId() + " lost " + result);
    }

    public void destroyAd() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
        Runnable close = pendingClose;
        if (close != null) {
            close.run();
        }
    }
}
