// Plain stand-in for the UBiX SSP SDK's splash (load and the rest: UBiXAdBase): shown, it puts a plain view into the
// container, reports exposed, and a second later removes it and reports closed.
package com.ubix.ssp.open.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAdBase;

public class UBiXSplashManager extends UBiXAdBase {
    private UBiXSplashAdListener listener;

    public void loadSplashAd(Activity activity, String slotId, UBiXSplashAdListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void setSkipTime(int millis) {
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onAdLoadFailed(error);
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoadSucceed();
        listener.onAdResponseSucceed();
    }

    public void showAd(ViewGroup container) {
        if (!takeForShow()) return;
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(40, 140, 200));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdExposed();
        main.postDelayed(() -> {
            container.removeView(view);
            listener.onAdClosed();
        }, 1000);
    }
}
