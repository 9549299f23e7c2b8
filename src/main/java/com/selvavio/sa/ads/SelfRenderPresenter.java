package com.selvavio.sa.ads;

import android.view.View;
import android.view.ViewGroup;

import com.selvavio.adsdk.lib.interf.PtgNativeExpressAd;
import com.selvavio.adsdk.lib.model.AdBidLossReason;
import com.selvavio.adsdk.lib.model.AdError;
import com.selvavio.adsdk.lib.provider.PtgAdNative;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.loader.BaseNativeAd;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sa.nativead.NativeAdHolder;
import com.selvavio.sa.nativead.NativeHolder;

import java.lang.ref.SoftReference;

/**
 * Self-rendered native adapter of the Ptg channel: the loaded ad's view goes into the holder's
 * container on show.
 */
public final class SelfRenderPresenter extends BaseNativeAd implements PtgAdNative.NativeExpressAdListener {
    public PtgNativeExpressAd expressAd;
    public View expressAdView;
    public final NativeHolder holder;

    public SelfRenderPresenter(SoftReference actRef, NativeHolder holder) {
        super(actRef, holder);
        this.holder = holder;
    }

    @Override
    public void loadAd() {
        AdLoader.load(this, new SelfRenderLoadCallback(this));
    }

    @Override
    public void onError(AdError errorInfo) {
        reportFailure(StarsAdError.parseErr(String.valueOf(errorInfo.getErrorCode()), errorInfo.getMessage()));
    }

    @Override
    public void onNativeExpressAdLoad(PtgNativeExpressAd ad) {
        if (ad == null) {
            reportFailure(StarsAdError.parseErr("-1", "native express ad is null"));
            return;
        }
        expressAd = ad;
        ad.setExpressInteractionListener(new SelfRenderInteractionListener(this));
        ad.setVideoAdListener(new VideoListener2(this));
        expressAdView = ad.getExpressAdView();
        reportLoadSuccess((int) ad.getEcpm());
    }

    @Override
    public void showAd() {
        ViewGroup container = ((NativeAdHolder) holder).container;
        if (expressAdView != null && expressAd.isReady() && container != null) {
            container.removeAllViews();
            container.addView(expressAdView);
            expressAd.render();
        }
    }

    @Override
    public void destroyAd() {
        if (expressAd != null) expressAd.destroy();
    }

    @Override
    public void reportBidResult(boolean win, AdConfig2 config) {
        if (expressAd == null || !expressAd.isReady()) return;
        if (win) {
            expressAd.notifyBidWin(config.highestPrice, config.secondPrice);
        } else {
            AdBidLossReason lossReason = new AdBidLossReason();
            lossReason.setLossCode(config.noAdFlag == 0 ? "1002" : "1005");
            lossReason.setWinPrice(config.highestPrice);
            lossReason.setWinAdnId("LOSE_TO_OTHER_ADN");
            expressAd.notifyBidLoss(lossReason);
        }
    }
}
