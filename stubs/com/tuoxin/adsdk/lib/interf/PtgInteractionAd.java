// Stand-in for one Ptg interstitial ad (tuoxin name); the stand-in loader never produces one.
package com.tuoxin.adsdk.lib.interf;

import android.app.Activity;

import com.tuoxin.adsdk.lib.model.AdError;

public interface PtgInteractionAd {
    double getEcpm();

    boolean isReady();

    void showInteractionAd(Activity activity);

    void setAdInteractionListener(AdInteractionListener listener);

    void destroy();

    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismiss();

        void onRenderError(AdError error);
    }
}
