// Stand-in for the JuT ad service: every request for a slot id is filled at once (price 0); the "video" is a plain view over the activity that plays for a second; no server is called.
package com.valnolix.ads.core.reward;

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

public class ValnoLixRewardVideoAd implements IValnoLixBiddingAdData {
    /** How long the stand-in video plays. */
    static final long PLAY_MILLIS = 1000;

    private final ValnoLixAdSlot slot;
    private final ValnoLixRewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;

    public ValnoLixRewardVideoAd(Context context, ValnoLixAdSlot slot, ValnoLixRewardVideoAdListener listener) {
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
            listener.onVideoCached();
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
            listener.onVideoAdComplete();
            listener.onVideoRewarded();
            content.removeView(adView);
            listener.onAdDismissed();
        }, PLAY_MILLIS);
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
        Log.i("ValnoLix", "reward video " + slot.getSlotId() + " won at " + price);
    }

    @Override
    public void notifyLoss(int price, LOSS_REASON reason, String extra) {
        Log.i("ValnoLix", "reward video " + slot.getSlotId() + " lost at " + price + ": " + reason);
    }
}
