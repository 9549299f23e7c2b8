package com.welbetia.sdk.api.splash;

// Stand-in for the HX ad service: no HX server is reachable, so a load is answered on the main looper with a plain ad (price 0), drawn as an empty view.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.welbetia.sdk.api.AdError;

/**
 * A splash for one slot. Shown in a container, it reports a click when touched and closes (leaves
 * the container) on the next turn of the main looper.
 */
public class HXSplashAd {
    private final Context context;
    private final HXSplashAdRequest request;
    private HXSplashAdListener listener;
    private HXSplashAdInteractionListener interactionListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private View adView;

    public HXSplashAd(Context context, HXSplashAdRequest request, HXSplashAdListener listener) {
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (listener == null) return;
            if (request == null || TextUtils.isEmpty(request.getSlotId())) {
                listener.onAdLoadError(new AdError(40001, "slotId不能为空"));
                return;
            }
            ready = true;
            listener.onAdLoadSuccess(this);
        });
    }

    public void setInteractionListener(HXSplashAdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public boolean isReady() {
        return ready;
    }

    public int getECPM() {
        return 0;
    }

    /** The custom loaders pass the container's context; the ad draws with the one it was made with. */
    public void showAd(Context context, ViewGroup container) {
        showAd(container);
    }

    public void showAd(ViewGroup container) {
        HXSplashAdInteractionListener l = interactionListener;
        if (!ready || container == null) {
            if (l != null) l.onAdShowError(new AdError(40002, "广告未就绪"));
            return;
        }
        ready = false;
        adView = new View(context);
        adView.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onAdClick();
        });
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (l != null) l.onAdShow();
        handler.post(() -> {
            removeView();
            if (interactionListener != null) interactionListener.onAdClose();
        });
    }

    private void removeView() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }

    /** The bid outcome would go to the HX server; the stand-in has none to tell. */
    public void win(int price) {
    }

    public void loss(int price) {
    }

    public void win(double price) {
    }

    public void win(int price, int secondPrice) {
    }

    public void loss(int price, int winnerPrice, String reason) {
    }

    public void loss(double price, int reason) {
    }

    public void destroy() {
        ready = false;
        removeView();
        listener = null;
        interactionListener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
