/*
 * Bridges AdLoadHelper's init result to the banner request. On success it loads a banner for the
 * loader's slot with the loader as listener, and on failure it reports the code and message on the
 * loader.
 */
package com.selvavio.sa.adload;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sy.SYAdSdk;
import com.selvavio.sy.api.SYAdLoadParams;

public final class BannerLoadCallback implements InitCallback2 {
    public final BannerAdLoader2 loader;

    public BannerLoadCallback(final BannerAdLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void success() {
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(loader.adInfo.slotId).build();
        SYAdSdk.getAdManger().loadBannerAd(params, loader);
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        loader.reportFailure(StarsAdError.parseErr(errorCode, errorMessage));
    }

}
