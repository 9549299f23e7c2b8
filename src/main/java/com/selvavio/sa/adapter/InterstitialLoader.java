/*
 * Loads and shows one interstitial through the Stars SDK for an InteractionContainer. loadAd
 * starts SDK init, and InterstitialLoadCallback issues the load. onInterstitialLoadSuccess keeps
 * the ad, attaches an InterstitialAdHandler and reports its eCPM. showAd displays the ad on the
 * loader's activity, bid outcomes go to the SDK ad, and destroyAd releases it; these three do
 * nothing until a load has succeeded.
 */
package com.selvavio.sa.adapter;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.api.interstitial.StarsInterstitialAd;
import com.selvavio.sa.interaction.InteractionContainer;
import com.selvavio.sa.loader.BaseInteractionAd;
import com.selvavio.sa.model.AdConfig2;

import java.lang.ref.SoftReference;

public final class InterstitialLoader extends BaseInteractionAd implements StarsAdManage.StarsInterstitialListener {
    public StarsInterstitialAd interstitialAd;// 插屏广告
    public final InteractionContainer holder;// 插屏广告容器
    public String requestId;
    public AdSlot adSlot;

    public InterstitialLoader(SoftReference loadingRef, InteractionContainer container) {
        super(loadingRef, container);
        this.holder = container;
    }

    @Override
    public final void loadAd() {
        StarsSdkHelper.initSdk(this, new InterstitialLoadCallback(this));
    }

    @Override
    public final void onInterstitialLoadSuccess(StarsInterstitialAd ad) {
        interstitialAd = ad;
        // The listener is attached before success is reported, so a show triggered by that report
        // already has its handler.
        ad.setInterstitialAdListener(new InterstitialAdHandler(InterstitialLoader.this));
        reportLoadSuccess(ad.getECPM());
    }

    @Override
    public final void onInterstitialVideoCached(StarsInterstitialAd ad) {
    }

    @Override
    public final void onInterstitialLoadFail(StarsAdError error) {
        reportFailure(StarsAdError.parseErr(error.getCode(), error.getMsg()));
    }

    @Override
    public final void reportBidResult(boolean win, AdConfig2 bid) {
        // The loss reason is "100" when noAdFlag is 0 and "200" for any other value; highestPrice
        // is sent as text in both cases.
        if (interstitialAd != null) {
            if (win) {
                interstitialAd.bidingWin(String.valueOf(bid.highestPrice));
            } else
                interstitialAd.bidingLoss(bid.noAdFlag == 0 ? "100" : "200", String.valueOf(bid.highestPrice));
        }
    }

    @Override
    public final void showAd() {
        if (interstitialAd != null) interstitialAd.showAd(getActivity());
    }

    @Override
    public final void destroyAd() {
        if (interstitialAd != null) interstitialAd.destroy();
    }

}
