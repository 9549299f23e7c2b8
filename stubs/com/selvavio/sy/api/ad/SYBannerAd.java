// Stand-in for the "SY" ad SDK (renamed under com.selvavio.sy), which no registry serves; called members only.
package com.selvavio.sy.api.ad;

import android.content.Context;
import android.view.View;

import com.selvavio.sy.api.AdBidLossInfo;
import com.selvavio.sy.api.AdBidWinInfo;

public interface SYBannerAd {
    int getEcpm();

    void notifyBidWin(AdBidWinInfo info);

    void notifyBidLoss(AdBidLossInfo info);

    void destroy();

    View render(Context context);

    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onBannerAdShow(SYBannerAd ad);

        void onBannerAdClick(SYBannerAd ad);

        void onBannerAdClose(SYBannerAd ad);

        void onBannerAdRenderFail(SYBannerAd ad, AdError error);
    }
}
