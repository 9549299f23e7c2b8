// Plain stand-in for the UBiX SSP SDK's splash: no UBiX ad service is reachable, so a load is answered on the main
// looper with a plain ad (price 0) for a non-empty slot id (else error 40001); shown, it puts a plain view into the
// container, reports exposed, and a second later removes it and reports closed.
package com.ubix.ssp.open.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAdLossInfo;

public class UBiXSplashManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String slotId;
    private UBiXSplashAdListener listener;
    private boolean valid;

    public void loadSplashAd(Activity activity, String slotId, UBiXSplashAdListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void setSkipTime(int millis) {
    }

    public void loadAd() {
        main.post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                listener.onAdLoadFailed(new AdError(40001, "no ad for an empty slot id"));
                return;
            }
            valid = true;
            listener.onAdLoadSucceed();
            listener.onAdResponseSucceed();
        });
    }

    public boolean isValid() {
        return valid;
    }

    public long getPrice() {
        return 0;
    }

    public void showAd(ViewGroup container) {
        if (!valid) return;
        valid = false;
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(40, 140, 200));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdExposed();
        main.postDelayed(() -> {
            container.removeView(view);
            listener.onAdClosed();
        }, 1000);
    }

    public void winNotice(int price) {
    }

    public void lossNotice(UBiXAdLossInfo info) {
    }

    public void destroy() {
        valid = false;
    }
}
