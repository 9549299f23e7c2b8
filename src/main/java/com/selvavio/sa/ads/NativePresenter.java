/*
 * Loads, shows and bids on one native express ad displayed inside a FeedContainerImpl's container.
 * loadAd runs the shared loader step, whose callback requests the ad with this presenter as
 * listener. onNativeExpressAdLoad stores the ad and its view, attaches a NativeInteractionListener
 * and reports the eCPM. showAd then places that view in the container and renders it.
 */
package com.selvavio.sa.ads;

import android.view.View;
import android.view.ViewGroup;

import com.selvavio.adsdk.lib.interf.PtgNativeExpressAd;
import com.selvavio.adsdk.lib.model.AdBidLossReason;
import com.selvavio.adsdk.lib.model.AdError;
import com.selvavio.adsdk.lib.provider.PtgAdNative;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.loader.BaseNativeAd;
import com.selvavio.sa.feed.FeedContainer;
import com.selvavio.sa.feed.FeedContainerImpl;
import com.selvavio.sa.model.AdConfig2;

import java.lang.ref.SoftReference;

public final class NativePresenter extends BaseNativeAd implements PtgAdNative.NativeExpressAdListener {

    public PtgNativeExpressAd expressAd;
    public View expressAdView;

    public final FeedContainer holder;

    public NativePresenter(SoftReference actRef, FeedContainer holder) {
        super(actRef, holder);
        this.holder = holder;
    }

    @Override
    public void loadAd() {
        AdLoader.load(this, new NativeLoadCallback(this));
    }

    @Override
    public void showAd() {
        // Showing needs a view that a dismiss has not cleared, a ready ad and a non-null
        // container; otherwise the call does nothing.
        if (expressAdView != null && expressAd.isReady()) {
            ViewGroup container = null;
            if ((container = ((FeedContainerImpl) holder).container) != null) {
                // The container is emptied first so it holds only this ad's view. The view is
                // added before render is called.
                container.removeAllViews();
                container.addView(expressAdView);
                expressAd.render();
            }
        }
    }

    @Override
    public void onError(AdError errorInfo) {
        reportFailure(StarsAdError.parseErr(String.valueOf(errorInfo.getErrorCode()), errorInfo.getMessage()));
    }

    @Override
    public void destroyAd() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public void reportBidResult(boolean win, AdConfig2 config) {
        // Bid results are only sent while the ad has loaded and isReady returns true.
        if (expressAd == null || !expressAd.isReady()) return;
        if (win) {
            expressAd.notifyBidWin(config.highestPrice, config.secondPrice);
        } else {
            AdBidLossReason lossReason = new AdBidLossReason();
            // noAdFlag 0 gives loss code 1002; any other value gives 1005.
            lossReason.setLossCode(config.noAdFlag == 0 ? "1002" : "1005");
            lossReason.setWinPrice(config.highestPrice);
            lossReason.setWinAdnId("LOSE_TO_OTHER_ADN");
            expressAd.notifyBidLoss(lossReason);
        }
    }

    @Override
    public void onNativeExpressAdLoad(PtgNativeExpressAd expressAd) {
        // A null ad is reported as a load failure.
        if (expressAd == null) {
            reportFailure(StarsAdError.parseErr("-1", "native express ad is null"));
            return;
        }
        // The parameter shadows the field, so "this." is needed to store it.
        this.expressAd = expressAd;
        this.expressAd.setExpressInteractionListener(new NativeInteractionListener(this));
        expressAdView = this.expressAd.getExpressAdView();
        reportLoadSuccess((int) expressAd.getEcpm());
    }

}
