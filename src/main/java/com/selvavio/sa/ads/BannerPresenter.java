/*
 * Loads, renders and bids on one banner express ad for a BannerAd2 holder. loadAd runs the shared
 * loader step, whose callback requests the ad with this presenter as listener.
 * onNativeExpressAdLoad then keeps the ad, attaches a BannerInteractionListener, caches the ad's
 * view on the holder and reports the eCPM. showAd renders the ad afterwards, and the interaction
 * listener clears expressAdView on dismiss.
 */
package com.selvavio.sa.ads;

import android.text.TextUtils;
import android.view.View;

import com.selvavio.adsdk.lib.interf.PtgNativeExpressAd;
import com.selvavio.adsdk.lib.model.AdBidLossReason;
import com.selvavio.adsdk.lib.model.AdError;
import com.selvavio.adsdk.lib.provider.PtgAdNative;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.logging.Timber;
import com.selvavio.sa.loader.BannerLoaderBase;
import com.selvavio.sa.banner.BannerAd2;
import com.selvavio.sa.banner.BannerEvent;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sa.model.AdInfo2;

import java.lang.ref.SoftReference;

public final class BannerPresenter extends BannerLoaderBase implements PtgAdNative.NativeExpressAdListener {

    public PtgNativeExpressAd expressAd;
    public View expressAdView;

    public final BannerEvent holder;

    public BannerPresenter(SoftReference actRef, BannerEvent holder) {
        super(actRef, holder);
        this.holder = holder;
    }

    @Override
    public void loadAd() {
        AdLoader.load(this, new BannerLoadCallback(this));
    }

    @Override
    public void showAd() {
        // Rendering needs a view that a dismiss has not cleared; isReady is checked second, so a
        // cleared view short-circuits it.
        if (expressAdView != null && expressAd.isReady()) {
            expressAd.render();
        }
    }

    @Override
    public void onError(AdError errorInfo) {
        reportFailure(StarsAdError.parseErr(String.valueOf(errorInfo.getErrorCode()), errorInfo.getMessage()));
    }

    @Override
    public void reportBidResult(boolean win, AdConfig2 config) {
        if (expressAd == null) return;
        if (win) {
            expressAd.notifyBidWin(config.highestPrice, config.secondPrice);
        } else {
            AdBidLossReason lossReason = new AdBidLossReason();
            // The loss code depends only on whether noAdFlag is zero: 0 gives 1002 and any other
            // value gives 1005. The winner price sent is highestPrice, and the winner id is a
            // fixed label.
            lossReason.setLossCode(config.noAdFlag == 0 ? "1002" : "1005");
            lossReason.setWinPrice(config.highestPrice);
            lossReason.setWinAdnId("LOSE_TO_OTHER_ADN");
            expressAd.notifyBidLoss(lossReason);
        }
    }

    @Override
    public void destroyAd() {
        if (expressAd != null) expressAd.destroy();
    }

    @Override
    public void onNativeExpressAdLoad(PtgNativeExpressAd ad) {
        try {

            expressAd = ad;
            if (expressAd == null) {
                reportFailure(StarsAdError.parseErr("9901", "广告数据为空"));
                return;
            }
            // Errors while attaching the listener or caching the view are only logged, so the load
            // is still reported as a success below.
            try {
                expressAd.setExpressInteractionListener(new BannerInteractionListener(this, expressAd));
                expressAdView = expressAd.getExpressAdView();
                if (holder != null) {
                    AdInfo2 info = adInfo;
                    String adId = info != null ? info.adId : "";
                    BannerAd2 bannerAd = (BannerAd2) holder;
                    // Cache the view per ad id and expose it when it belongs to the selected ad
                    if (!TextUtils.isEmpty(adId) && expressAdView != null) {
                        bannerAd.viewCache.put(adId, expressAdView);
                        // Example: an ad id equal to the holder's slotId makes the view both
                        // cached and the holder's bannerView. Any other non-empty id leaves the
                        // view only in viewCache.
                        if (adId.equals(bannerAd.slotId)) {
                            bannerAd.bannerView = expressAdView;
                        }
                    }
                }
            } catch (Throwable e) {
                Timber.e(e);
            }
            // The eCPM is truncated to an int for the load report.
            reportLoadSuccess((int) expressAd.getEcpm());
        } catch (Throwable e) {
            Timber.e(e);
            // Any other throwable, including one thrown by reportLoadSuccess, becomes a load
            // failure under a fixed code.
            reportFailure(StarsAdError.parseErr("9902"));
        }
    }

}
