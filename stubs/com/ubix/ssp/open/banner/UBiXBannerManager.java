// Plain stand-in for the UBiX SSP SDK's banner: no UBiX ad service is reachable, so a load is answered on the main
// looper with a plain ad (price 0) for a non-empty slot id (else error 40001); its view is a plain coloured view that
// reports exposed once on screen and clicked when clicked.
package com.ubix.ssp.open.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.AdSize;
import com.ubix.ssp.open.UBiXAdLossInfo;

public class UBiXBannerManager {
    private Activity activity;
    private String slotId;
    private UBiXBannerAdListener listener;
    private View bannerView;

    public void loadBannerAd(Activity activity, String slotId, AdSize size, UBiXBannerAdListener listener) {
        this.activity = activity;
        this.slotId = slotId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                listener.onAdLoadFailed(new AdError(40001, "no ad for an empty slot id"));
                return;
            }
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
        });
    }

    public boolean isValid() {
        return bannerView != null;
    }

    public View getBannerView() {
        return bannerView;
    }

    public long getPrice() {
        return 0;
    }

    public void winNotice(long price) {
    }

    public void lossNotice(UBiXAdLossInfo info) {
    }

    public void destroy() {
        bannerView = null;
    }
}
