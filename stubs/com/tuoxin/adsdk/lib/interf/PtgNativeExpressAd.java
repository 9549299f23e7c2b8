// Stand-in for one Ptg express (banner or feed) ad (tuoxin name); the stand-in loader never produces one.
package com.tuoxin.adsdk.lib.interf;

import android.view.View;

import com.tuoxin.adsdk.lib.model.AdBidLossReason;
import com.tuoxin.adsdk.lib.model.AdError;

public interface PtgNativeExpressAd {
    double getEcpm();

    boolean isReady();

    boolean isSelfRender();

    View getExpressAdView();

    void render();

    void notifyBidWin(int price, int secondPrice);

    void notifyBidLoss(AdBidLossReason reason);

    void setExpressInteractionListener(AdInteractionListener listener);

    void destroy();

    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismiss();

        void onRenderSuccess(View view);

        void onRenderFail(AdError error);
    }
}
