// Plain stand-in for the BeiZi fusion SDK's splash: no BeiZi ad service is reachable, so a load is answered on the
// main looper with a plain ad (price 0) for a non-empty slot id (else error 3001); shown, it puts a plain view into
// the container, reports shown, and a second later removes it and reports closed.
package com.beizi.fusion;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class SplashAd {
    private final String slotId;
    private final AdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean valid;

    public SplashAd(Context context, View skipView, String slotId, AdListener listener, long timeout) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void loadAd(int widthDp, int heightDp) {
        main.post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                listener.onAdFailedToLoad(3001);
                return;
            }
            valid = true;
            listener.onAdLoaded();
        });
    }

    public boolean isValid() {
        return valid;
    }

    public int getEcpm() {
        return 0;
    }

    public void show(ViewGroup container) {
        if (!valid) return;
        valid = false;
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(220, 120, 40));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShown();
        main.postDelayed(() -> {
            container.removeView(view);
            listener.onAdClosed();
        }, 1000);
    }

    public void cancel(Context context) {
        valid = false;
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
    }
}
