package com.welbetia.sdk.api.rewardvideo;

// Stand-in for the HX ad service: no HX server is reachable, so a load is answered on the main looper with a plain ad (price 0), shown in the SDK's own page (AdActivity with AdActivityFragment).

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.CompatEnv;
import com.welbetia.sdk.rewardvideo.ExpressAdHolder;
import com.welbetia.sdk.ui.AdActivity;
import com.welbetia.sdk.ui.AdActivityV4;

/**
 * A rewarded video for one slot. A slot id is needed to load; showing hands it to the SDK's page,
 * which plays it through to the reward; once per load.
 */
public class HXRewardVideoAd {
    private final HXRewardVideoAdRequest request;
    private HXRewardVideoAdListener listener;
    private HXRewardVideoAdInteractionListener interactionListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public HXRewardVideoAd(Context context, HXRewardVideoAdRequest request, HXRewardVideoAdListener listener) {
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

    public void setInteractionListener(HXRewardVideoAdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public boolean isReady() {
        return ready;
    }

    public double getECPM() {
        return 0;
    }

    public void showAd(Activity activity) {
        HXRewardVideoAdInteractionListener l = interactionListener;
        if (l == null) return;
        if (!ready || activity == null) {
            l.onAdShowError(new AdError(40002, "广告未就绪"));
            return;
        }
        ready = false;
        ExpressAdHolder ad = new ExpressAdHolder(activity, request, l);
        if (CompatEnv.isV4()) {
            AdActivityV4.launch(activity, ad, "express", null);
        } else {
            AdActivity.launch(activity, ad, "express", null);
        }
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
        listener = null;
        interactionListener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
