// Plain stand-in for a Kuaishou (KS) feed ad: rendered, a solid view that reports its show once on screen.
package com.kwad.sdk.api;

import android.graphics.Color;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public class KsFeedAd {
    private AdInteractionListener listener;

    public interface AdRenderListener {
        void onAdRenderFailed(int code, String msg);

        void onAdRenderSuccess(View view);
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
    }

    public void render(AdRenderListener renderListener) {
        View view = new View(KsAdSDK.context);
        view.setBackgroundColor(Color.rgb(0xA0, 0x50, 0x20));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        renderListener.onAdRenderSuccess(view);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getECPM() {
        return 0;
    }

    public void setBidEcpm(int ecpm, int highestLossEcpm) {
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
    }
}
