/*
 * Relays interstitial ad click, close and exposure events to the AdInterstitialListener of a
 * MeishuInterstitialAdLoader, logging each with the loader's simple name and the LoadAd given at
 * construction.
 */
package unnamed;

import com.meishu.sdk.core.loader.InteractionListener;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class MeishuInterstitialListener implements InteractionListener {

    public MeishuInterstitialListener(MeishuInterstitialAdLoader meishuInterstitialAdLoader, LoadAd adLoad) {
        this.interstitialAdLoader = meishuInterstitialAdLoader;
        this.loadAd = adLoad;
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(MeishuInterstitialAdLoader.getSimpleName(interstitialAdLoader) + "___onAdClicked", loadAd);
        // The listener is read from the loader on each event, and a null listener means the event
        // is only logged.
        AdInterstitialListener interstitialListener = interstitialAdLoader.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
    }

    @Override
    public final void onAdClosed() {
        AdUtils.logWarn(MeishuInterstitialAdLoader.getSimpleName(interstitialAdLoader) + "___onAdClosed", loadAd);

        AdInterstitialListener interstitialListener = interstitialAdLoader.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }

    /**
     * Exposure is the event reported as onShow. This class has no separate show callback, so the
     * listener's onShow fires when the ad is counted as exposed.
     */
    @Override
    public final void onAdExposure() {
        AdUtils.logWarn(MeishuInterstitialAdLoader.getSimpleName(interstitialAdLoader) + "___onAdExposure", loadAd);
        AdInterstitialListener interstitialListener = interstitialAdLoader.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
    }

    final MeishuInterstitialAdLoader interstitialAdLoader;

    final LoadAd loadAd;
}
