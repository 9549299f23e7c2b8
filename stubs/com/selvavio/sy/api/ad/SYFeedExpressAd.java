// Stand-in for the "SY" ad SDK (renamed under com.selvavio.sy), which no registry serves; called members only.
package com.selvavio.sy.api.ad;

import android.content.Context;
import android.view.View;

import com.selvavio.sy.api.AdBidLossInfo;
import com.selvavio.sy.api.AdBidWinInfo;

public interface SYFeedExpressAd {
    int getEcpm();

    void notifyBidWin(AdBidWinInfo info);

    void notifyBidLoss(AdBidLossInfo info);

    void destroy();

    boolean isValid();

    View render(Context context);

    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onFeedAdShow(SYFeedExpressAd ad);

        void onFeedAdClick(SYFeedExpressAd ad);

        void onFeedAdClose(SYFeedExpressAd ad);

        void onFeedAdRenderFail(SYFeedExpressAd ad, AdError error);
    }
}
