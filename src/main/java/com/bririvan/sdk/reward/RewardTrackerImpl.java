package com.bririvan.sdk.reward;

import android.app.Activity;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.templatead.StubTemplateAd;

/**
 * 快手激励视频的模板广告：展示与竞价结果交给 RewardVideoController
 */
public class RewardTrackerImpl extends StubTemplateAd {

    public final RewardVideoController controller;

    public RewardTrackerImpl(RewardVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void setRewardAdListener(RewardAdListener listener) {
        controller.rewardListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        controller.showRewardVideo(activity);
    }

    @Override
    public void biddingSuccess(long price) {
        controller.reportBidSuccess(price);
    }

    @Override
    public void biddingFailed(long price, DMAdBiddingCode code) {
        controller.reportBidFailure(price);
    }
}
