/*
 * Loads, shows and bids on one interaction express ad for an InteractionContainer holder. loadAd
 * runs the shared loader step, whose callback requests the ad with this presenter as listener.
 * onInteractionAdLoad stores the ad, attaches an InteractionListener2 and reports its eCPM. After
 * that, showAd presents the ad on the presenter's activity.
 */
package com.selvavio.sa.ads;

import com.selvavio.adsdk.lib.interf.PtgInteractionAd;
import com.selvavio.adsdk.lib.model.AdBidLossReason;
import com.selvavio.adsdk.lib.model.AdError;
import com.selvavio.adsdk.lib.provider.PtgAdNative;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.loader.BaseInteractionAd;
import com.selvavio.sa.interaction.InteractionContainer;
import com.selvavio.sa.model.AdConfig2;

import java.lang.ref.SoftReference;

public final class InteractionPresenter extends BaseInteractionAd implements PtgAdNative.InteractionExpressAdListener {

    public PtgInteractionAd interactionAd;
    public final InteractionContainer holder;

    public InteractionPresenter(SoftReference actRef, InteractionContainer holder) {
        super(actRef, holder);
        this.holder = holder;
    }

    @Override
    public void loadAd() {
        AdLoader.load(this, new InteractionLoadCallback(this));
    }

    @Override
    public void showAd() {
        // Before a successful load, interactionAd is null and showing does nothing.
        if (interactionAd != null) {
            interactionAd.showInteractionAd(getActivity());
        }
    }

    @Override
    public void onError(AdError errorInfo) {
        reportFailure(StarsAdError.parseErr(String.valueOf(errorInfo.getErrorCode()), errorInfo.getMessage()));
    }

    @Override
    public void destroyAd() {
        if (interactionAd != null) {
            interactionAd.destroy();
        }
    }

    @Override
    public void reportBidResult(boolean win, AdConfig2 config) {
        // Bid results are dropped unless the ad has loaded and isReady still returns true.
        if (interactionAd == null || !interactionAd.isReady()) return;
        if (win) {
            interactionAd.notifyBidWin(config.highestPrice, config.secondPrice);
        } else {
            AdBidLossReason lossReason = new AdBidLossReason();
            // Example: a noAdFlag of 0 selects loss code 1002 and any other value selects 1005.
            // The winner price sent is highestPrice.
            lossReason.setLossCode(config.noAdFlag == 0 ? "1002" : "1005");
            lossReason.setWinPrice(config.highestPrice);
            lossReason.setWinAdnId("LOSE_TO_OTHER_ADN");
            interactionAd.notifyBidLoss(lossReason);
        }
    }

    @Override
    public void onInteractionAdLoad(PtgInteractionAd ad) {
        // A null ad is reported as a load failure.
        if (ad == null) {
            reportFailure(StarsAdError.parseErr("-1", "interaction ad is null"));
            return;
        }
        // The field is set before the listener is attached and success is reported, because
        // InteractionListener2 reads presenter.interactionAd for the eCPM when the ad shows.
        interactionAd = ad;
        interactionAd.setAdInteractionListener(new InteractionListener2(this));
        reportLoadSuccess((int) ad.getEcpm());
    }

}
