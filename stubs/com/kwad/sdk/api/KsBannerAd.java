// Plain stand-in for a Kuaishou (KS) banner ad: a solid view that reports its show once on screen.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public class KsBannerAd {
    public interface BannerAdInteractionListener {
        void onAdClicked();

        void onAdClose();

        void onAdShow();

        void onAdShowError(int code, String msg);
    }

    public View getView(Context context, final BannerAdInteractionListener listener, KsAdVideoPlayConfig config) {
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(0x60, 0x20, 0xA0));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public int getECPM() {
        return 0;
    }

    public void setBidEcpm(int ecpm, int highestLossEcpm) {
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
    }
}
