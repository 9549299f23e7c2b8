// Plain stand-in for the UBiX SSP SDK's banner (load and the rest: UBiXAdBase): its view is a plain coloured view
// that reports exposed once on screen and clicked when clicked.
package com.ubix.ssp.open.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.AdSize;
import com.ubix.ssp.open.UBiXAdBase;

public class UBiXBannerManager extends UBiXAdBase {
    private Activity activity;
    private UBiXBannerAdListener listener;
    private View bannerView;

    public void loadBannerAd(Activity activity, String slotId, AdSize size, UBiXBannerAdListener listener) {
        this.activity = activity;
        this.slotId = slotId;
        this.listener = listener;
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onAdLoadFailed(error);
    }

    @Override
    protected void onLoaded() {
        bannerView = new View(activity) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                listener.onAdExposed();
            }
        };
        bannerView.setBackgroundColor(Color.rgb(200, 180, 40));
        bannerView.setOnClickListener(v -> listener.onAdClicked());
        listener.onAdLoadSucceed();
    }

    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void destroy() {
        super.destroy();
        bannerView = null;
    }
}
