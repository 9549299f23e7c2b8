package com.selvavio.sa.adapter;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.api.splash.StarsSplashAd;
import com.selvavio.sa.baseads.SplashBaseAd;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sa.splash.SplashAdCore;
import com.selvavio.sa.splash.SplashContainer;

import java.lang.ref.SoftReference;

/**
 * Splash adapter of the Stars channel: loads through the Stars SDK and shows in the container's
 * view group.
 */
public final class SplashAdapter extends SplashBaseAd implements StarsAdManage.StarsSplashListener,
        StarsSplashAd.SplashAdListener {
    public StarsSplashAd splashAd;
    public final SplashContainer holder;
    public AdSlot adSlot;

    public SplashAdapter(SoftReference loadingRef, SplashContainer container) {
        super(loadingRef, container);
        this.holder = container;
    }

    @Override
    public void loadAd() {
        StarsSdkHelper.initSdk(this, new AdLoadCallback() {
            @Override
            public void success() {
                adSlot = new AdSlot.Builder().slotId(StarsSdkHelper.getSlotId(adInfo)).build();
                adSlot.setReqId(adSource);
                StarsSdkHelper.getAdManage().loadSplashAd(adSlot, getActivity(), SplashAdapter.this);
            }

            @Override
            public void onLoadFail(String code, String msg) {
                reportFailure(StarsAdError.parseErr(code, msg));
            }
        });
    }

    @Override
    public void onSplashLoadSuccess(StarsSplashAd ad) {
        splashAd = ad;
        ad.setSplashAdListener(this);
        reportLoadSuccess(ad.getECPM());
    }

    @Override
    public void onSplashLoadFail(StarsAdError error) {
        reportFailure(StarsAdError.parseErr(error.getCode(), error.getMsg()));
    }

    @Override
    public void showAd() {
        if (splashAd != null && splashAd.isValid()) {
            splashContainer = ((SplashAdCore) holder).container;
            splashAd.showAd(getActivity(), splashContainer);
        }
    }

    @Override
    public void destroyAd() {
        if (splashAd != null) splashAd.destroy();
    }

    @Override
    public void reportBidResult(boolean win, AdConfig2 bid) {
        if (splashAd == null) return;
        if (win) {
            splashAd.bidingWin(String.valueOf(bid.highestPrice));
        } else {
            splashAd.bidingLoss(bid.noAdFlag == 0 ? "100" : "200", String.valueOf(bid.highestPrice));
        }
    }

    @Override
    public void onSplashAdShow() {
        reportShowSuccess((float) splashAd.getECPM());
    }

    @Override
    public void onSplashAdShowError(StarsAdError adError) {
        reportFailure(StarsAdError.parseErr("9915", adError.getMsg()));
    }

    @Override
    public void onSplashAdClick() {
        trackClick();
    }

    @Override
    public void onSplashAdClose() {
        ((SplashAdCore) holder).onClose(adInfo);
    }

    @Override
    public void onSplashAdSkip() {
        ((SplashAdCore) holder).onSkip(adInfo);
    }
}
