// Stand-in for the Ptg ad SDK (renamed under com.selvavio.adsdk.lib), which no registry serves; called members only.
package com.selvavio.adsdk.lib.interf;

import android.app.Activity;

import com.selvavio.adsdk.lib.model.AdBidLossReason;
import com.selvavio.adsdk.lib.model.AdError;

public interface PtgRewardVideoAd {
    double getEcpm();

    boolean isReady();

    void showRewardVideoAd(Activity activity);

    void notifyBidWin(int price, int secondPrice);

    void notifyBidLoss(AdBidLossReason reason);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void destroy();

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();

        void onRewardVerify();

        void onVideoError(AdError error);
    }
}
