/*
 * Loads an interstitial ad through the SDK and shows it over the loader's activity. onLoad passes
 * through AdLoadHelper.initAndLoad with an InterstitialLoadCallback. The success callback stores
 * the ad, attaches an InterstitialInteractionListener and reports its eCPM, and onLoadResult
 * reports the auction outcome to the stored ad.
 */
package com.selvavio.sa.adload;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.interaction.InteractionContainer;
import com.selvavio.sa.loader.BaseInteractionAd;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sy.api.AdBidLossInfo;
import com.selvavio.sy.api.AdBidWinInfo;
import com.selvavio.sy.api.ad.AdError;
import com.selvavio.sy.api.ad.SYInterstitialAd;
import com.selvavio.sy.api.listener.SYInterstitialAdLoaderListener;

import java.lang.ref.SoftReference;

public final class InterstitialAdLoader2 extends BaseInteractionAd implements SYInterstitialAdLoaderListener {
    /**
     * Null until a load succeeds; InterstitialInteractionListener reads the eCPM from this field.
     */
    public SYInterstitialAd ad;
    public final InteractionContainer adContainer;

    public InterstitialAdLoader2(SoftReference act, InteractionContainer adContainer) {
        super(act, adContainer);
        this.adContainer = adContainer;
    }

    /**
     * Nothing is shown when no ad has loaded or when the SDK reports the ad as no longer valid.
     */
    @Override
    public void onShow() {
        if (ad != null && ad.isValid()) {
            ad.show(getActivity());
        }
    }

    @Override
    public void onLoad() {
        AdLoadHelper.initAndLoad(this, new InterstitialLoadCallback(this));
    }

    public void onInterstitialLoadFail(AdError error) {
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

    public void onInterstitialLoadSuccess(SYInterstitialAd ad) {
        this.ad = ad;
        // The listener is attached before success is reported.
        ad.setAdInteractionListener(new InterstitialInteractionListener(this));
        reportLoadSuccess(ad.getEcpm());
    }

    @Override
    public void onLoadResult(boolean isWin, AdConfig2 config) {
        if (ad != null) {
            if (isWin) {
                ad.notifyBidWin(new AdBidWinInfo(config.highestPrice));
            } else {
                // noAdFlag 0 reports a low-eCPM loss and any other value reports a timeout; the
                // price is sent as a string.
                AdBidLossInfo lossInfo = new AdBidLossInfo(AdLoadHelper.getLoseType(config.noAdFlag), String.valueOf(config.highestPrice));
                lossInfo.setAdnName(AdBidLossInfo.AdLoseAdn.Companion.getOTHER() + "_ADN");
                ad.notifyBidLoss(lossInfo);
            }
        }
    }
}
