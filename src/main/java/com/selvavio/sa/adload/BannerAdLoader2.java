/*
 * Loads a banner through the SDK and puts its rendered view into the BannerAd2 container. onLoad
 * goes through AdLoadHelper.initAndLoad with a BannerLoadCallback, which requests the ad with this
 * object as listener. The load callbacks then store the ad, wire a BannerInteractionListener and
 * report success or failure. onLoadResult later tells the stored ad whether its bid won.
 */
package com.selvavio.sa.adload;

import android.text.TextUtils;
import android.view.View;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.logging.Timber;
import com.selvavio.sa.banner.BannerAd2;
import com.selvavio.sa.banner.BannerEvent;
import com.selvavio.sa.loader.BannerLoaderBase;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sy.api.AdBidLossInfo;
import com.selvavio.sy.api.AdBidWinInfo;
import com.selvavio.sy.api.ad.AdError;
import com.selvavio.sy.api.ad.SYBannerAd;
import com.selvavio.sy.api.listener.SYBannerAdLoaderListener;

import java.lang.ref.SoftReference;

public final class BannerAdLoader2 extends BannerLoaderBase implements SYBannerAdLoaderListener {
    public SYBannerAd ad;
    public final BannerEvent adContainer;

    public BannerAdLoader2(SoftReference act, BannerEvent adContainer) {
        super(act, adContainer);
        this.adContainer = adContainer;
    }

    /**
     * Left empty because the rendered view is handed to the container during onBannerLoadSuccess.
     */
    @Override
    public void onShow() {
    }

    @Override
    public void onLoad() {
        AdLoadHelper.initAndLoad(this, new BannerLoadCallback(this));
    }

    public void onBannerLoadFail(AdError error) {
        int errorCode = error.getCode();
        String errorMessage = error.getMessage();
        reportFailure(StarsAdError.parseErr(String.valueOf(errorCode), errorMessage));
    }

    @Override
    public void onDestroy() {
        if (ad != null) {
            ad.destroy();
        }
    }

    /**
     * The view is cached under adInfo.adId, and it also becomes the current bannerView when that
     * id equals the container's slotId. An empty id or a null view skips both steps.
     */
    public void onBannerLoadSuccess(SYBannerAd ad) {
        this.ad = ad;
        try {
            ad.setAdInteractionListener(new BannerInteractionListener(this, ad));
            View adView = ad.render(getActivity());
            if (adContainer != null) {
                String adKey = this.adInfo != null ? this.adInfo.adId : "";
                // adContainer must be a BannerAd2 here; any other implementation throws
                // ClassCastException, which the catch below only logs.
                BannerAd2 bannerAd = (BannerAd2) adContainer;
                if (!TextUtils.isEmpty(adKey) && adView != null) {
                    bannerAd.viewCache.put(adKey, adView);
                    if (adKey.equals(bannerAd.slotId)) {
                        bannerAd.bannerView = adView;
                    }
                }
            }
        } catch (Throwable t) {
            Timber.e(t);
        }
        // This runs even when rendering or caching failed above, so a banner can be reported as
        // loaded without a view in the container.
        this.reportLoadSuccess(this.ad.getEcpm());
    }

    @Override
    public void onLoadResult(boolean isWin, AdConfig2 config) {
        if (ad != null) {
            if (isWin) {
                ad.notifyBidWin(new AdBidWinInfo(config.highestPrice));
            } else {
                // config.noAdFlag picks the loss reason through getLoseType, and the highest price
                // is sent as text.
                AdBidLossInfo lossInfo = new AdBidLossInfo(AdLoadHelper.getLoseType(config.noAdFlag), String.valueOf(config.highestPrice));
                lossInfo.setAdnName(AdBidLossInfo.AdLoseAdn.Companion.getOTHER() + "_ADN");
                ad.notifyBidLoss(lossInfo);
            }
        }
    }
}
