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
        // A null object leaves any ad stored earlier in place. Success is reported when an ad is
        // stored; with no ad at all a failure is reported.
        if (object != null) {
            rewardAd.multiAd = object;
        }
        if (rewardAd.multiAd == null) {
            rewardAd.reportFailure(StarsAdError.parseErr("", "ad object is null"));
            return;
        }
        rewardAd.reportLoadSuccess(rewardAd.multiAd.getECPM());
    }

    @Override
    public void onAdFailed(String msg) {
        rewardAd.reportFailure(StarsAdError.parseErr("", msg));
    }
}
