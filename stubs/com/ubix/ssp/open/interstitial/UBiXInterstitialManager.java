// Plain stand-in for the UBiX SSP SDK's interstitial (load and the rest: UBiXAdBase): shown, it draws nothing and
// reports exposed and closed.
package com.ubix.ssp.open.interstitial;

import android.app.Activity;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAdBase;

public class UBiXInterstitialManager extends UBiXAdBase {
    private UBiXInterstitialAdListener listener;

    public void loadInterstitialAd(Activity activity, String slotId, UBiXInterstitialAdListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onAdLoadFailed(error);
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoadSucceed();
    }

    public void showAd(Activity activity) {
        if (!takeForShow()) {
            listener.onAdExposeFailed(new AdError(40002, "no ad to show"));
            return;
        }
        main.post(() -> {
            listener.onAdExposed();
            listener.onAdClosed();
        });
    }
}
