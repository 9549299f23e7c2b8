/*
 * Continues a reward video load once SDK startup finishes. On success it requests a reward ad for
 * the loader's slot, with the loader as the load listener. On failure it turns the code and
 * message into an error and reports it through the loader.
 */
package com.selvavio.sa.adload;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sy.SYAdSdk;
import com.selvavio.sy.api.SYAdLoadParams;

public final class RewardInitCallback implements InitCallback2 {

    public final RewardVideoLoader loader;

    public RewardInitCallback(RewardVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void success() {
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(loader.adInfo.slotId).build();
        // Results come back to the loader's onRewardLoadSuccess or onRewardLoadFail.
        SYAdSdk.getAdManger().loadRewardAd(params, loader);
    }

    @Override
    public void onFail(String code, String errorMessage) {
        loader.reportFailure(StarsAdError.parseErr(code, errorMessage));
    }
}
