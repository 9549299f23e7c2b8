/*
 * Continues a splash load once SDK startup finishes. On success it requests a splash ad for the
 * loader's slot, with the loader as the load listener. On failure it reports the code and message
 * as an error through the loader.
 */
package com.selvavio.sa.adload;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sy.SYAdSdk;
import com.selvavio.sy.api.SYAdLoadParams;

public final class SplashInitCallback implements InitCallback2 {

    public final SplashLoader loader;

    public SplashInitCallback(SplashLoader loader) {
        this.loader = loader;
    }

    @Override
    public void success() {
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(loader.adInfo.slotId).build();
        // Results come back to the loader's onSplashLoadSuccess or onSplashLoadFail.
        SYAdSdk.getAdManger().loadSplashAd(params, loader);
    }

    @Override
    public void onFail(String code, String errorMessage) {
        loader.reportFailure(StarsAdError.parseErr(code, errorMessage));
    }
}
