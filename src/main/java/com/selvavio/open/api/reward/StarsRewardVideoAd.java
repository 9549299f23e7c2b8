/*
 * Contract for a loaded rewarded video. showAd needs an Activity, and RewardAdListener reports
 * show, click, completion, video error, skip and close, plus onRewardArrived with a flag for
 * whether the reward is valid.
 */
package com.selvavio.open.api.reward;

import android.app.Activity;

import com.selvavio.core.bean.StarsAdError;

public interface StarsRewardVideoAd {
    void setRewardAdListener(RewardAdListener listener);

    void showAd(Activity activity);

    int getECPM();

    void destroy();

    boolean isValid();

    // 竞胜方向上传价格
    void bidingWin(String price);

    // 竞败方向上传价格
    void bidingLoss(String price, String remark);

    interface RewardAdListener {
        void onAdShow();

        void onAdClick();

        void onVideoComplete();

        void onVideoError(StarsAdError adError);

        void onRewardArrived(boolean isRewardValid);

        void onAdSkip();

        void onAdClose();
    }
}
