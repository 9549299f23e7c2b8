/*
 * Completes the native path started by AdLoadHelper. Success requests a native ad for the loader's
 * slot with the loader as listener, and failure reports the code and message on the loader.
 */
package com.selvavio.sa.adload;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sy.SYAdSdk;
import com.selvavio.sy.api.SYAdLoadParams;

public final class NativeLoadCallback implements InitCallback2 {
    public final NativeAdLoader loader;

    public NativeLoadCallback(final NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void success() {
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(loader.adInfo.slotId).build();
        SYAdSdk.getAdManger().loadNativeAd(params, loader);
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        loader.reportFailure(StarsAdError.parseErr(errorCode, errorMessage));
    }

}
