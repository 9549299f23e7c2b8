// Stand-in for the Wangmai ad service: every request for a slot id is filled at once (price 0); the "video" is a plain view over the activity that plays for a second; no server is called.
package com.talnobex.appsdkdex.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.talnobex.common.Ilistener;
import com.talnobex.common.bean.WMAdSlot;

import java.util.Map;

public class WMAdRewardVideo {
    /** How long the stand-in video plays. */
    static final long PLAY_MILLIS = 1000;

    private final WMAdSlot slot;
    private final Ilistener.XAdRewardVideoListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private Runnable pendingClose;

    public WMAdRewardVideo(WMAdSlot slot, Ilistener.XAdRewardVideoListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.getSlotId())) {
                listener.onNoAd("no ad for an empty slot id");
                return;
            }
            listener.onAdRequest();
            ready = true;
            listener.onAdDownloadSuccess();
            listener.onAdLoad();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public int getECPM() {
        return 0;
    }

    public void show(Activity activity) {
        if (!ready || activity == null) {
            listener.onExposureFailed("the ad is not ready");
            return;
        }
        ready = false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View adView = new View(activity);
        adView.setOnClickListener(v -> listener.onClick());
        content.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onExposure();
        pendingClose = () -> {
            pendingClose = null;
            content.removeView(adView);
            listener.onAdClose();
        };
        handler.postDelayed(() -> {
            listener.onVideoComplete();
            listener.onRewarded(true, new Bundle());
            pendingClose.run();
        }, PLAY_MILLIS);
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        Log.i("WMAd", "reward video " + slot.getSlotId() + " won " + info);
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
        Log.i("WMAd", "reward video " + slot.getSlotId() + " lost " + info);
    }

    public void destroy() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
        Runnable close = pendingClose;
        if (close != null) {
            close.run();
        }
    }
}
