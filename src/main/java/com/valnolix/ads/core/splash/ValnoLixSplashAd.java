// Stand-in for the JuT ad service: every request for a slot id is filled at once (price 0), the ad is a plain view; no server is called.
package com.valnolix.ads.core.splash;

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

public class ValnoLixSplashAd implements IValnoLixBiddingAdData {
    /** How long the splash stays before it closes itself. */
    static final long SHOW_MILLIS = 5000;

    private final Context context;
    private final ValnoLixAdSlot slot;
    private final ValnoLixSplashListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;

    public ValnoLixSplashAd(Context context, ValnoLixAdSlot slot, ValnoLixSplashListener listener) {
        this.context = context;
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

    public void show(ViewGroup container) {
        if (!isValid()) {
            listener.onShowError(new AdError(40002, "the ad is not ready"));
            return;
        }
        shown = true;
        View adView = new View(context);
        adView.setOnClickListener(v -> listener.onAdClicked());
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
        handler.postDelayed(() -> {
            container.removeView(adView);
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
        Log.i("ValnoLix", "splash " + slot.getSlotId() + " won at " + price);
    }

    @Override
    public void notifyLoss(int price, LOSS_REASON reason, String extra) {
        Log.i("ValnoLix", "splash " + slot.getSlotId() + " lost at " + price + ": " + reason);
    }
}
