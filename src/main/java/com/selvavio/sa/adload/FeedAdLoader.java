/*
 * Loads a feed express ad and renders it into the FeedContainerImpl's view group when shown.
 * onLoad goes through AdLoadHelper.initAndLoad with a FeedLoadCallback. A successful load keeps
 * the first ad returned and attaches a FeedInteractionListener, and onLoadResult later reports the
 * bid outcome to that ad. expressView is shared with FeedInteractionListener, which clears it on
 * close.
 */
package com.selvavio.sa.adload;

import android.view.View;
import android.view.ViewGroup;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.feed.FeedContainer;
import com.selvavio.sa.feed.FeedContainerImpl;
import com.selvavio.sa.loader.BaseNativeAd;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sy.api.AdBidLossInfo;
import com.selvavio.sy.api.AdBidWinInfo;
import com.selvavio.sy.api.ad.AdError;
import com.selvavio.sy.api.ad.SYFeedExpressAd;
import com.selvavio.sy.api.listener.SYFeedExpressAdLoaderListener;

import java.lang.ref.SoftReference;
import java.util.List;

public final class FeedAdLoader extends BaseNativeAd implements SYFeedExpressAdLoaderListener {
    public SYFeedExpressAd ad;
    /**
     * Holds the last view rendered by onShow; it is reset to null when the ad is closed.
     */
    public View expressView;
    public final FeedContainer adContainer;

    public FeedAdLoader(SoftReference act, FeedContainer adContainer) {
        super(act, adContainer);
        this.adContainer = adContainer;
    }

    /**
     * Expects onFeedLoadSuccess to have set ad first. Each call renders again, and the container's
     * contents are swapped only if the view is non-null and the ad still reports itself valid.
     */
    @Override
    public void onShow() {
        //二次渲染
        ViewGroup container = ((FeedContainerImpl) adContainer).container;
        if (container != null) {
            expressView = ad.render(container.getContext());
        }

        if (expressView != null && ad.isValid() && container != null) {
            container.removeAllViews();
            container.addView(expressView);
        }
    }

    @Override
    public void onLoad() {
        AdLoadHelper.initAndLoad(this, new FeedLoadCallback(this));
    }

    public void onFeedLoadFail(AdError error) {
        int errorCode = error.getCode();
        String errorMessage = error.getMessage();
        reportFailure(StarsAdError.parseErr(String.valueOf(errorCode), errorMessage));
    }

    public void onFeedLoadSuccess(List list) {
        // Only the first ad is used. The list must hold at least one entry, and any further ads
        // are ignored.
        SYFeedExpressAd first = (SYFeedExpressAd) list.get(0);
        ad = first;
        first.setAdInteractionListener(new FeedInteractionListener(this, first));
        reportLoadSuccess(ad.getEcpm());
    }

    @Override
    public void onDestroy() {
        if (ad != null) {
            ad.destroy();
        }
    }


    @Override
    public void onLoadResult(boolean isWin, AdConfig2 config) {
        if (ad != null) {
            if (isWin) {
                ad.notifyBidWin(new AdBidWinInfo(config.highestPrice));
            } else {
                // As for banners, noAdFlag picks the loss reason and the highest price is sent as
                // a string.
                AdBidLossInfo lossInfo = new AdBidLossInfo(AdLoadHelper.getLoseType(config.noAdFlag), String.valueOf(config.highestPrice));
                lossInfo.setAdnName(AdBidLossInfo.AdLoseAdn.Companion.getOTHER() + "_ADN");
                ad.notifyBidLoss(lossInfo);
            }
        }
    }
}
