/*
 * Forwards feed ad events to FeedAdLoader. Shows and clicks are reported on the loader, a close
 * tidies the container, and a render failure is reported as a load failure.
 */
package com.selvavio.sa.adload;

import android.view.ViewGroup;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.base.SABaseADListener;
import com.selvavio.sa.feed.FeedContainer;
import com.selvavio.sa.feed.FeedContainerImpl;
import com.selvavio.sy.api.ad.AdError;
import com.selvavio.sy.api.ad.SYFeedExpressAd;

public final class FeedInteractionListener implements SYFeedExpressAd.AdInteractionListener {
    public final FeedAdLoader loader;
    public final SYFeedExpressAd ad;

    public FeedInteractionListener(final FeedAdLoader loader, final SYFeedExpressAd ad) {
        this.loader = loader;
        this.ad = ad;
    }

    /**
     * The eCPM comes from the ad captured at construction, not from the callback argument.
     */
    public void onFeedAdShow(SYFeedExpressAd p0) {
        loader.reportShowSuccess((float)ad.getEcpm());
    }

    public void onFeedAdClick(SYFeedExpressAd p0) {
        loader.trackClick();
    }

    /**
     * The container is cast to FeedContainerImpl. The supplier update and onAdClose both happen
     * before the view is removed.
     */
    public void onFeedAdClose(SYFeedExpressAd p0) {
        FeedContainer event = loader.adContainer;
        if (event != null) {
            FeedContainerImpl feedContainer = (FeedContainerImpl) event;
            feedContainer.updateSupplier(loader.adInfo);
            SABaseADListener listener = feedContainer.adListener;
            if (listener != null) {
                listener.onAdClose();
            }
            ViewGroup container = ((FeedContainerImpl) loader.adContainer).container;
            if (container != null) {
                container.removeAllViews();
                // Cleared together with the views so the loader keeps no removed view. When the
                // container is null, expressView stays set.
                loader.expressView = null;
            }
        }
    }

    public void onFeedAdRenderFail(SYFeedExpressAd p0, AdError error) {
        // Unlike the banner path, the SDK's own error code is passed through unchanged.
        loader.reportFailure(StarsAdError.parseErr(String.valueOf(error.getCode()), error.getMessage()));
    }
}
