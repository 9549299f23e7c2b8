/*
 * Finishes the interstitial path started by AdLoadHelper. Success requests an interstitial for the
 * loader's slot with the loader as listener, and failure reports the given code and message on the
 * loader.
 */
package com.selvavio.sa.adload;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sy.SYAdSdk;
import com.selvavio.sy.api.SYAdLoadParams;

public final class InterstitialLoadCallback implements InitCallback2 {
    public final InterstitialAdLoader2 loader;

    public InterstitialLoadCallback(final InterstitialAdLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void success() {
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(loader.adInfo.slotId).build();
        SYAdSdk.getAdManger().loadInterstitialAd(params, loader);
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        loader.reportFailure(StarsAdError.parseErr(errorCode, errorMessage));
    }
}
