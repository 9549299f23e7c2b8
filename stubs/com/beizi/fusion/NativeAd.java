// Plain stand-in for the BeiZi fusion SDK's native (feed) ad: no BeiZi ad service is reachable, so a load is answered
// on the main looper with a plain ad (price 0) for a non-empty slot id (else error 3001), a plain coloured view that
// reports shown once on screen and a click when clicked.
package com.beizi.fusion;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;

public class NativeAd {
    private final Context context;
    private final String slotId;
    private final NativeAdListener listener;

    public NativeAd(Context context, String slotId, NativeAdListener listener, long timeout, int count) {
        this.context = context;
        this.slotId = slotId;
        this.listener = listener;
    }

    public void loadAd(float width, float height) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                listener.onAdFailed(3001);
                return;
            }
            View view = new View(context) {
                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    listener.onAdShown();
                }
            };
            view.setBackgroundColor(Color.rgb(220, 90, 140));
            view.setOnClickListener(v -> listener.onAdClick());
            listener.onAdLoaded(view);
        });
    }

    public int getEcpm() {
        return 0;
    }

    public void sendWinNotificationWithInfo(Map<String, String> info) {
    }

    public void sendLossNotificationWithInfo(Map<String, String> info) {
    }

    public void destroy() {
    }
}
