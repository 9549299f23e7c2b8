// Stand-in for a Meishu splash ad: price 0, shown as a plain view that counts down for five seconds; no server is called.
package com.meishu.sdk.core.ad.splash;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.ResultBean;

import java.util.Map;

public class ISplashAd {
    /** How long the splash counts down. */
    static final long SHOW_MILLIS = 5000;

    private final MsAdSlot slot;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashInteractionListener interactionListener;
    private boolean shown;

    public ISplashAd(MsAdSlot slot) {
        this.slot = slot;
    }

    public ResultBean getData() {
        return new ResultBean(0);
    }

    public void setInteractionListener(SplashInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void showAd(ViewGroup container) {
        if (shown || container == null) return;
        shown = true;
        View adView = new View(container.getContext());
        adView.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onAdClicked();
        });
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (interactionListener != null) interactionListener.onAdExposure();
        for (long left = SHOW_MILLIS; left > 0; left -= 1000) {
            long leftMillis = left;
            handler.postDelayed(() -> {
                if (interactionListener != null) interactionListener.onTick(leftMillis);
            }, SHOW_MILLIS - left);
        }
        handler.postDelayed(() -> {
            container.removeView(adView);
            if (interactionListener != null) {
                interactionListener.onTimeOver();
                interactionListener.onAdClosed();
            }
        }, SHOW_MILLIS);
    }

    public void sendWinNotification(Map extraInfo) {
        Log.i("Meishu", "splash " + slot.getPid() + " won " + extraInfo);
    }

    public void sendLossNotification(Map extraInfo) {
        Log.i("Meishu", "splash " + slot.getPid() + " lost " + extraInfo);
    }
}
