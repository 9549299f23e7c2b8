// Stand-in for one iQiyi rewarded video (the stand-in loader never produces one).
package com.mcto.sspsdk;

import android.app.Activity;

import java.util.HashMap;

public interface IQyRewardVideoAd {

    interface IAdInteractionListener {
        void onAdShow();

        void onAdNextShow();

        void onAdClick();

        void onRewardVerify(HashMap<String, Object> extra);

        void onAdClose();

        void onVideoComplete();

        void onVideoError(int code, String msg);
    }

    void setRewardVideoAdInteractionListener(IAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    String getAdExtra();

    void destroy();
}
