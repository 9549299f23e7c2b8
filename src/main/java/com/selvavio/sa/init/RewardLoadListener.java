package com.selvavio.sa.init;

import com.selvavio.advlib.core.AdRequestParam;
import com.selvavio.advlib.core.IMultiAdObject;
import com.selvavio.core.bean.StarsAdError;

/**
 * Passes load results from the ad library to the RewardVideoAd2 it was created for.
 */
public final class RewardLoadListener implements AdRequestParam.ADLoadListener {
    public final RewardVideoAd2 rewardAd;

    public RewardLoadListener(RewardVideoAd2 rewardAd) {
        this.rewardAd = rewardAd;
    }

    @Override
    public void onADLoaded(IMultiAdObject object) {
        // A null object leaves any ad stored earlier in place. Success is reported in both cases.
        if (object != null) {
            rewardAd.multiAd = object;
        }
        rewardAd.reportLoadSuccess(rewardAd.multiAd.getECPM());
    }

    @Override
    public void onAdFailed(String msg) {
        rewardAd.reportFailure(StarsAdError.parseErr("", msg));
    }
}
