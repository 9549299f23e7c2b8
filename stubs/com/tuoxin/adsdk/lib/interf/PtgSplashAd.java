// Stand-in for one Ptg splash ad (tuoxin name); the stand-in loader never produces one.
package com.tuoxin.adsdk.lib.interf;

import android.view.ViewGroup;

import com.tuoxin.adsdk.lib.model.AdBidLossReason;
import com.tuoxin.adsdk.lib.model.AdError;

public interface PtgSplashAd {
    long getEcpm();

    boolean isReady();

    void showAd(ViewGroup container);

    void notifyBidWin(int price, int secondPrice);

    void notifyBidLoss(AdBidLossReason reason);

    void setSplashInteractionListener(AdInteractionListener listener);

    void destroy();

    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdTimeOver();

        void onAdSkip();

        void onDismiss(int reason);

        void onRenderSuccess();

        void onRenderError(AdError error);
    }
}
