/*
 * Runs one splash ad from the AiClkAdManager SDK under SplashBaseAd. loadAd requests the slot with
 * an empty extra bundle and a SplashLoadListener, which stores the ad in multiAd and gives it a
 * no-op state listener; bid notices, showAd and destroyAd act on that object and skip while it is
 * null. showAd takes the view from the SplashAdCore container and shows the splash in it with this
 * object as event listener. The show, skip and time-over callbacks then report success or pass
 * adInfo to the container.
 */
package com.selvavio.sa.init;

import android.os.Bundle;

import com.selvavio.advlib.api.AiClkAdManager;
import com.selvavio.advlib.core.AdRequestParam;
import com.selvavio.advlib.core.IMultiAdObject;
import com.selvavio.advlib.core.IMultiAdRequest;
import com.selvavio.sa.baseads.SplashBaseAd;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sa.splash.SplashAdCore;
import com.selvavio.sa.splash.SplashContainer;

import java.lang.ref.SoftReference;

public final class SplashAd2 extends SplashBaseAd implements IMultiAdObject.SplashEventListener {

    /**
     * Written by SplashLoadListener, which keeps any earlier ad when the SDK returns null.
     */
    public IMultiAdObject multiAd;

    public SplashAd2(SoftReference reference, SplashContainer container) {
        super(reference, container);
    }

    @Override
    public void reportBidResult(boolean isWin, AdConfig2 nextWinConfig) {
        if (multiAd != null) {
            if (isWin) {
                multiAd.winNotice(nextWinConfig.highestPrice);
            } else {
                // noAdFlag 0 selects "101", any other value "104"; the highest price from
                // nextWinConfig goes with both win and loss.
                multiAd.lossNotice(nextWinConfig.highestPrice, nextWinConfig.noAdFlag == 0 ? "101" : "104", "other");
            }
        }
    }

    @Override
    public void destroyAd() {
        if (multiAd != null) {
            multiAd.destroy();
        }
    }

    @Override
    public void loadAd() {
        // The request is built only when AdInitializer.initAd accepts this ad.
        if (AdInitializer.initAd(this)) {
            // An empty Bundle is sent as extras, where the feed and video requests pass null.
            Bundle bundle = new Bundle();
            AdRequestParam requestParam = new AdRequestParam.Builder()
                    .adslotID(adInfo.slotId).adType(6)
                    .adLoadListener(new SplashLoadListener(this))
                    .extraBundle(bundle)
                    .build();
            IMultiAdRequest mAdRequest = AiClkAdManager.getInstance().createAdRequest();
            // If createAdRequest gives null, no request is sent.
            if (mAdRequest != null) {
                mAdRequest.invokeADV(requestParam);
            }
        }
    }

    @Override
    public void showAd() {
        if (multiAd != null) {
           // With a null base container, the splashContainer already held by the base class is
           // used unchanged.
           if (super.container != null) {
               super.splashContainer = ((SplashAdCore) super.container).container;
           }
           multiAd.showSplashView(super.splashContainer, this);
        }
    }

    @Override
    public void onObShow() {
        // Assumes multiAd was stored by the load listener before the show callback.
        reportShowSuccess((float) multiAd.getECPM());
    }

    @Override
    public void onObSkip() {
        // Skip and time-over both cast the base container to SplashAdCore and pass it this ad's
        // info.
        if (super.container != null) {
            ((SplashAdCore) super.container).onSkip(adInfo);
        }
    }

    @Override
    public void onObTimeOver() {
        if (super.container != null) {
            ((SplashAdCore) super.container).onTimeOver(adInfo);
        }
    }
}
