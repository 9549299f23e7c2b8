/*
 * Bridges the ad SDK's interstitial interaction events to the loader's interstitial listener.
 * Click, close and show log a warning, then call onClick, onAdClose and onShow if the loader has a
 * listener; error and valid show are only logged. Each log line names the loader and uses the
 * LoadAd passed to the constructor.
 */
package unnamed;

import com.tapsdk.tapad.TapInterstitialAd;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TapInterstitialAdListener implements TapInterstitialAd.InterstitialAdInteractionListener {
    final TapInterstitialLoader loader;
    final LoadAd loadAd;

    public TapInterstitialAdListener(TapInterstitialLoader loader, LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(TapInterstitialLoader.getSimpleName(this.loader) + "___onAdClick", this.loadAd);
        AdInterstitialListener interstitialListener = this.loader.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        // The log tag for this close event reads onAdTimeOver, so the log shows that name while
        // the caller receives onAdClose.
        AdUtils.logWarn(TapInterstitialLoader.getSimpleName(this.loader) + "___" + "onAdTimeOver", this.loadAd);
        AdInterstitialListener interstitialListener = this.loader.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }

    @Override
    public final void onAdError() {
        // An SDK error is only logged, and the caller's listener gets no failure call from here.
        AdUtils.logWarn(TapInterstitialLoader.getSimpleName(this.loader) + "___" + "onAdError", this.loadAd);
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(TapInterstitialLoader.getSimpleName(this.loader) + "___" + "onAdShow", this.loadAd);
        AdInterstitialListener interstitialListener = this.loader.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
    }

    @Override
    public final void onAdValidShow() {
        // A valid show is logged without reaching the caller, so the caller's onShow comes from
        // onAdShow alone.
        AdUtils.logWarn(TapInterstitialLoader.getSimpleName(this.loader) + "___" + "onAdValidShow", this.loadAd);
    }
}
