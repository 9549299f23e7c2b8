/*
 * Carries the SDK's load outcome back into the FeedAd2 that created it. A loaded ad is stored on
 * the feed ad with an empty download listener and its eCPM reported as load success; a null ad or
 * an SDK failure message becomes a failure report.
 */
package com.selvavio.sa.init;

import com.selvavio.advlib.core.AdRequestParam;
import com.selvavio.advlib.core.IMultiAdObject;
import com.selvavio.core.bean.StarsAdError;

public final class FeedLoadListener implements AdRequestParam.ADLoadListener {

    public final FeedAd2 feedAd;

    public FeedLoadListener(FeedAd2 feedAd) {
        this.feedAd = feedAd;
    }

    @Override
    public void onADLoaded(IMultiAdObject object) {
        // A null object is reported with an empty error code and leaves multiAd unchanged.
        if (object == null) {
            feedAd.reportFailure(StarsAdError.parseErr("", "ad object is null"));
            return;
        }
        // multiAd is set before reportLoadSuccess because bid, show and destroy calls on FeedAd2
        // act on it.
        feedAd.multiAd = object;
        object.setDownloadListener(new FeedDownloadListener());
        feedAd.reportLoadSuccess(feedAd.multiAd.getECPM());
    }

    @Override
    public void onAdFailed(String msg) {
        feedAd.reportFailure(StarsAdError.parseErr("", msg));
    }
}
