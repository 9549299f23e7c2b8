// Stand-in for one Ptg rewarded video (tuoxin name); the stand-in loader never produces one.
package com.tuoxin.adsdk.lib.interf;

import android.app.Activity;
import android.os.Bundle;

import com.tuoxin.adsdk.lib.model.AdBidLossReason;
import com.tuoxin.adsdk.lib.model.AdError;

public interface PtgRewardVideoAd {
    long getEcpm();

    boolean isReady();

    void showRewardVideoAd(Activity activity);

    void notifyBidWin(int price, int secondPrice);

    void notifyBidLoss(AdBidLossReason reason);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void destroy();

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onAdVideoBarClick();

        void onRenderError(AdError error);

        void onSkippedVideo();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify, Bundle bundle);

        void onVideoError(int code, String msg);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoProgressUpdate(long duration, long pre);
    }
}
