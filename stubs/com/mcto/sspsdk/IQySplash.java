// Stand-in for one iQiyi splash ad (the stand-in loader never produces one).
package com.mcto.sspsdk;

import android.view.View;

public interface IQySplash {

    interface IAdInteractionListener {
        void onAdTimeOver();

        void onAdSkip();

        void onAdShow();

        void onAdClick();
    }

    View getSplashView();

    void setSplashInteractionListener(IAdInteractionListener listener);

    String getAdExtra();
}
