// Plain stand-in for the BeiZi fusion SDK's interstitial: no BeiZi ad service is reachable, so a load is answered on
// the main looper with a plain ad (price 0) for a non-empty slot id (else error 3001); shown, it draws nothing and
// reports shown and closed.
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class InterstitialAd {
    private final String slotId;
    private final InterstitialAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean valid;

    public InterstitialAd(Context context, String slotId, InterstitialAdListener listener, long timeout) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                listener.onAdFailed(3001);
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

    public void showAd(Activity activity) {
        if (!valid) return;
        valid = false;
        main.post(() -> {
            listener.onAdShown();
            listener.onAdClosed();
        });
    }

    public void sendWinNotificationWithInfo(Map<String, String> info) {
    }

    public void sendLossNotificationWithInfo(Map<String, String> info) {
    }
}
