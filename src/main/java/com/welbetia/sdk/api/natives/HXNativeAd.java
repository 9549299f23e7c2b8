package com.welbetia.sdk.api.natives;

// Stand-in for the HX ad service: no HX server is reachable, so a load is answered on the main looper with one plain ad (price 0), an empty view of the asked size.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.welbetia.sdk.api.AdError;

import java.util.Collections;

/**
 * A native (express) ad for one slot; the views it fills with are the caller's to show.
 */
public class HXNativeAd {
    private final Context context;
    private final HXNativeAdRequest request;
    private HXNativeAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private HXNativeAdResponse response;
    private HXNativeAdInteractionListener interactionListener;

    public HXNativeAd(Context context, HXNativeAdRequest request, HXNativeAdListener listener) {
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
            View view = new View(context);
            int w = request.getWidthInPx() > 0 ? request.getWidthInPx() : ViewGroup.LayoutParams.MATCH_PARENT;
            int h = request.getHeightInPx() > 0 ? request.getHeightInPx() : ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(new ViewGroup.LayoutParams(w, h));
            ready = true;
            response = new HXNativeAdResponse(view, 0);
            response.setInteractionListener(interactionListener);
            listener.onAdLoadSuccess(Collections.singletonList(response));
        });
    }

    /** The listener of the ad's events, handed to the response it filled with. */
    public void setInteractionListener(HXNativeAdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
        if (response != null) response.setInteractionListener(interactionListener);
    }

    public HXNativeAdRequest getRequest() {
        return request;
    }

    public double getECPM() {
        return 0;
    }

    public boolean isReady() {
        return ready;
    }

    /** The bid outcome would go to the HX server; the stand-in has none to tell. */
    public void win(int price) {
    }

    public void loss(int price) {
    }

    public void win(double price) {
    }

    public void loss(double price, int reason) {
    }

    public void destroy() {
        ready = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
