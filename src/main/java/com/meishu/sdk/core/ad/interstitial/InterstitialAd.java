// Stand-in for a Meishu interstitial ad: price 0, shown as a plain view over the activity that closes itself; no server is called.
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;

import java.util.Map;

public class InterstitialAd {
    /** How long the ad stays before it closes itself. */
    static final long SHOW_MILLIS = 5000;

    private final MsAdSlot slot;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InteractionListener interactionListener;
    private boolean shown;

    public InterstitialAd(MsAdSlot slot) {
        this.slot = slot;
    }

    public ResultBean getData() {
        return new ResultBean(0);
    }

    public boolean isAdValid() {
        return !shown;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    public void showAd(Activity activity) {
        if (shown || activity == null) return;
        shown = true;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View adView = new View(activity);
        adView.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onAdClicked();
        });
        content.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (interactionListener != null) interactionListener.onAdExposure();
        handler.postDelayed(() -> {
            content.removeView(adView);
            if (interactionListener != null) interactionListener.onAdClosed();
        }, SHOW_MILLIS);
    }

    public void sendWinNotification(Map extraInfo) {
        Log.i("Meishu", "interstitial " + slot.getPid() + " won " + extraInfo);
    }

    public void sendLossNotification(Map extraInfo) {
        Log.i("Meishu", "interstitial " + slot.getPid() + " lost " + extraInfo);
    }
}
