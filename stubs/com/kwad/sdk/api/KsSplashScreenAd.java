// Plain stand-in for one Kuaishou (KS) splash (the stand-in loader's ads implement it).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsSplashScreenAd {

    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    int getECPM();

    View getView(Context context, SplashScreenAdInteractionListener listener);

    void setBidEcpm(int ecpm, int highestLossEcpm);

    void reportAdExposureFailed(int status, AdExposureFailedReason reason);
}
