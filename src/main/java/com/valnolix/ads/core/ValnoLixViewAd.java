// Stand-in for the JuT ad service: every request for a slot id is filled at once (price 0), the ad is a plain view that closes itself; no server is called.
package com.valnolix.ads.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;

/** What the interstitial, rewarded video and splash share: the load, one show of a plain view, the bid notices. */
public abstract class ValnoLixViewAd<L extends ValnoLixAdListener> implements IValnoLixBiddingAdData {
    private final String kind;
    private final ValnoLixAdSlot slot;
    protected final L listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;

    protected ValnoLixViewAd(String kind, ValnoLixAdSlot slot, L listener) {
        this.kind = kind;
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
            onLoaded();
        });
    }

    /** What the ad reports after its load, besides onAdLoaded. */
    protected void onLoaded() {
    }

    public boolean isValid() {
        return loaded && !shown && !destroyed;
    }

    /** Whether the loaded ad may show now (once); if not, the listener hears why. */
    protected boolean takeForShow() {
        if (!isValid()) {
            listener.onShowError(new AdError(40002, "the ad is not ready"));
            return false;
        }
        shown = true;
        return true;
    }

    /** Shows the ad as a plain view in parent that closes itself after millis (ending runs first). */
    protected void showView(ViewGroup parent, long millis, Runnable ending) {
        View adView = new View(parent.getContext());
        adView.setOnClickListener(v -> listener.onAdClicked());
        parent.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
        handler.postDelayed(() -> {
            ending.run();
            parent.removeView(adView);
            listener.onAdDismissed();
        }, millis);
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
        Log.i("ValnoLix", kind + " " + slot.getSlotId() + " won at " + price);
    }

    @Override
    public void notifyLoss(int price, LOSS_REASON reason, String extra) {
        Log.i("ValnoLix", kind + " " + slot.getSlotId() + " lost at " + price + ": " + reason);
    }
}
