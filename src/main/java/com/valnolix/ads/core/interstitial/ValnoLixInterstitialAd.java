// Stand-in for the JuT ad service: every request for a slot id is filled at once (price 0), the ad is a plain view over the activity; no server is called.
package com.valnolix.ads.core.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;

public class ValnoLixInterstitialAd implements IValnoLixBiddingAdData {
    /** How long the ad stays before it closes itself. */
    static final long SHOW_MILLIS = 5000;

    private final ValnoLixAdSlot slot;
    private final ValnoLixInterstitialListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;

    public ValnoLixInterstitialAd(Context context, ValnoLixAdSlot slot, ValnoLixInterstitialListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (destroyed) return;
            if (TextUtils.isEmpty(slot.getSlotId())) {
                listener.onNoAd(new AdError(40001, "no ad for an empty slot id"));
                return;
            }
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isValid() {
        return loaded && !shown && !destroyed;
    }

    public void show(Activity activity) {
        if (!isValid()) {
            listener.onShowError(new AdError(40002, "the ad is not ready"));
            return;
        }
        shown = true;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View adView = new View(activity);
        adView.setOnClickListener(v -> listener.onAdClicked());
        content.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
        handler.postDelayed(() -> {
            content.removeView(adView);
            listener.onAdDismissed();
        }, SHOW_MILLIS);
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public long getEcpm() {
        return 0;
    }

    @Override
    public void notifyWin(int price) {
        Log.i("ValnoLix", "interstitial " + slot.getSlotId() + " won at " + price);
    }

    @Override
    public void notifyLoss(int price, LOSS_REASON reason, String extra) {
        Log.i("ValnoLix", "interstitial " + slot.getSlotId() + " lost at " + price + ": " + reason);
    }
}
