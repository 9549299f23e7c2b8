// Stand-in for the "SY" ad SDK (renamed under com.selvavio.sy), which no registry serves; called members only.
package com.selvavio.sy.api.ad;

import android.view.ViewGroup;

import com.selvavio.sy.api.AdBidLossInfo;
import com.selvavio.sy.api.AdBidWinInfo;

public interface SYSplashAd {
    int getEcpm();

    void notifyBidWin(AdBidWinInfo info);

    void notifyBidLoss(AdBidLossInfo info);

    void destroy();

    boolean isValid();

    void showSplashView(ViewGroup container);

    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onSplashAdShow(SYSplashAd ad);

        void onSplashAdClick(SYSplashAd ad);

        void onSplashAdClose(SYSplashAd ad);

        void onSplashAdSkip(SYSplashAd ad);

        void onSplashAdShowFail(SYSplashAd ad, AdError error);
    }
}
