/*
 * Completes the feed path started by AdLoadHelper. Success requests feed express ads for the
 * loader's slot with the loader as listener, and failure reports the code and message on the
 * loader.
 */
package com.selvavio.sa.adload;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sy.SYAdSdk;
import com.selvavio.sy.api.SYAdLoadParams;

public final class FeedLoadCallback implements InitCallback2 {
    public final FeedAdLoader loader;

    public FeedLoadCallback(final FeedAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void success() {
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(loader.adInfo.slotId).build();
        SYAdSdk.getAdManger().loadFeedExpressAd(params, loader);
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        loader.reportFailure(StarsAdError.parseErr(errorCode, errorMessage));
    }

}
