// Stand-in for the Ptg ad SDK (renamed under com.selvavio.adsdk.lib), which no registry serves; called members only.
package com.selvavio.adsdk.lib.interf;

import android.view.ViewGroup;

import com.selvavio.adsdk.lib.model.AdBidLossReason;
import com.selvavio.adsdk.lib.model.AdError;

public interface PtgSplashAd {
    double getEcpm();

    boolean isReady();

    void showAd(ViewGroup container);

    void notifyBidWin(int price, int secondPrice);

    void notifyBidLoss(AdBidLossReason reason);

    void setAdInteractionListener(AdInteractionListener listener);

    void destroy();

    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdTimeOver();

        void onDismiss();

        void onRenderError(AdError error);
    }
}
