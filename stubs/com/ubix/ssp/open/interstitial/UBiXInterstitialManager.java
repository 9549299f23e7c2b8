// Plain stand-in for the UBiX SSP SDK's interstitial: no UBiX ad service is reachable, so a load is answered on the
// main looper with a plain ad (price 0) for a non-empty slot id (else error 40001); shown, it draws nothing and
// reports exposed and closed.
package com.ubix.ssp.open.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAdLossInfo;

public class UBiXInterstitialManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String slotId;
    private UBiXInterstitialAdListener listener;
    private boolean valid;

    public void loadInterstitialAd(Activity activity, String slotId, UBiXInterstitialAdListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                listener.onAdLoadFailed(new AdError(40001, "no ad for an empty slot id"));
                return;
            }
            valid = true;
            listener.onAdLoadSucceed();
        });
    }

    public boolean isValid() {
        return valid;
    }

    public long getPrice() {
        return 0;
    }

    public void showAd(Activity activity) {
        if (!valid) {
            listener.onAdExposeFailed(new AdError(40002, "no ad to show"));
            return;
        }
        valid = false;
        main.post(() -> {
            listener.onAdExposed();
            listener.onAdClosed();
        });
    }

    public void winNotice(long price) {
    }

    public void lossNotice(UBiXAdLossInfo info) {
    }

    public void destroy() {
        valid = false;
    }
}
