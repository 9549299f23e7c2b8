package com.selvavio.sa.ads;

import com.selvavio.adsdk.lib.PtgAdSdk;
import com.selvavio.adsdk.lib.interf.PtgSplashAd;
import com.selvavio.adsdk.lib.model.AdBidLossReason;
import com.selvavio.adsdk.lib.model.AdError;
import com.selvavio.adsdk.lib.model.AdSlot;
import com.selvavio.adsdk.lib.provider.PtgAdNative;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.baseads.SplashBaseAd;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sa.splash.SplashAdCore;
import com.selvavio.sa.splash.SplashContainer;

import java.lang.ref.SoftReference;

/**
 * Splash adapter of the Ptg channel; shows in the container's view group.
 */
public final class SplashPresenter extends SplashBaseAd implements PtgAdNative.SplashAdListener,
        PtgSplashAd.AdInteractionListener {
    public PtgSplashAd splashAd;
    public final SplashContainer holder;

    public SplashPresenter(SoftReference actRef, SplashContainer holder) {
        super(actRef, holder);
        this.holder = holder;
    }

    @Override
    public void loadAd() {
        final SplashPresenter presenter = this;
        AdLoader.load(this, new LoadCallback() {
            @Override
            public void success() {
                AdSlot slot = new AdSlot.Builder().setPtgSlotId(presenter.adInfo.slotId).build();
                PtgAdSdk.get().loadSplashAd(presenter.getActivity(), slot, presenter);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                presenter.reportFailure(StarsAdError.parseErr(errCode, errMsg));
            }
        });
    }

    @Override
    public void onError(AdError error) {
        reportFailure(StarsAdError.parseErr(String.valueOf(error.getErrorCode()), error.getMessage()));
    }

    @Override
    public void onTimeout() {
        reportFailure(StarsAdError.parseErr("9998"));
    }

    @Override
    public void onSplashAdLoad(PtgSplashAd ad) {
        if (ad == null) {
            reportFailure(StarsAdError.parseErr("-1", "splash ad is null"));
            return;
        }
        splashAd = ad;
        ad.setAdInteractionListener(this);
        reportLoadSuccess((int) ad.getEcpm());
    }

    @Override
    public void showAd() {
        if (splashAd != null && splashAd.isReady()) {
            splashContainer = ((SplashAdCore) holder).container;
            splashAd.showAd(splashContainer);
        }
    }

    @Override
    public void destroyAd() {
        if (splashAd != null) splashAd.destroy();
    }

    @Override
    public void reportBidResult(boolean win, AdConfig2 config) {
        if (splashAd == null || !splashAd.isReady()) return;
        if (win) {
            splashAd.notifyBidWin(config.highestPrice, config.secondPrice);
        } else {
            AdBidLossReason lossReason = new AdBidLossReason();
            lossReason.setLossCode(config.noAdFlag == 0 ? "1002" : "1005");
            lossReason.setWinPrice(config.highestPrice);
            lossReason.setWinAdnId("LOSE_TO_OTHER_ADN");
            splashAd.notifyBidLoss(lossReason);
        }
    }

    @Override
    public void onAdShow() {
        reportShowSuccess((float) (int) splashAd.getEcpm());
    }

    @Override
    public void onAdClicked() {
        trackClick();
    }

    @Override
    public void onAdSkip() {
        ((SplashAdCore) holder).onSkip(adInfo);
    }

    @Override
    public void onAdTimeOver() {
        ((SplashAdCore) holder).onTimeOver(adInfo);
    }

    @Override
    public void onDismiss() {
        ((SplashAdCore) holder).onClose(adInfo);
    }

    @Override
    public void onRenderError(AdError error) {
        reportFailure(StarsAdError.parseErr("9915", error.getMessage()));
    }
}
