/*
 * Forwards interstitial events from the Kuaishou SDK to the loader's host interstitial listener
 * and logs every callback. This listener stores no load request. Every log call reads the request
 * from the loader at call time, so it reflects the loader's current request. Click, close, show
 * and video play errors reach the host. Page dismiss, skip, play start and play end are only
 * logged.
 */
package unnamed;

import com.kwad.sdk.api.KsInterstitialAd;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;

public final class KsInterstitialInteractionListener implements KsInterstitialAd.AdInteractionListener {
    final KsInterstitialLoader loader;

    public KsInterstitialInteractionListener(KsInterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(KsInterstitialLoader.getSimpleName(this.loader) + "___onAdClicked", this.loader.getAdLoad());
        AdInterstitialListener it = this.loader.getInterstitialListener();
        if (it != null) {
            it.onClick();
        }
    }

    @Override
    public final void onAdClosed() {
        AdUtils.logWarn(KsInterstitialLoader.getSimpleName(this.loader) + "___onAdClosed", this.loader.getAdLoad());
        AdInterstitialListener it = this.loader.getInterstitialListener();
        if (it != null) {
            it.onAdClose();
        }
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(KsInterstitialLoader.getSimpleName(this.loader) + "___onAdShow", this.loader.getAdLoad());
        AdInterstitialListener it = this.loader.getInterstitialListener();
        if (it != null) {
            it.onShow();
        }
    }

    /**
     * Only logged; the host close comes from onAdClosed, not from the page dismissal.
     */
    @Override
    public final void onPageDismiss() {
        AdUtils.logWarn(KsInterstitialLoader.getSimpleName(this.loader) + "___onPageDismiss", this.loader.getAdLoad());
    }

    @Override
    public final void onSkippedAd() {
        // Skipping is not turned into a close or a failure for the host.
        AdUtils.logWarn(KsInterstitialLoader.getSimpleName(this.loader) + "___onSkippedAd", this.loader.getAdLoad());
    }

    @Override
    public final void onVideoPlayEnd() {
        AdUtils.logWarn(KsInterstitialLoader.getSimpleName(this.loader) + "___onVideoPlayEnd", this.loader.getAdLoad());
    }

    /**
     * Both integers appear in the log and in the host failure text, for example code 5 and extra 2
     * give "onVideoPlayError___code=5___extra=2".
     */
    @Override
    public final void onVideoPlayError(int i, int i1) {
        AdUtils.logWarn(KsInterstitialLoader.getSimpleName(this.loader) + "___onVideoPlayError___code=" + i + "___extra=" + i1, this.loader.getAdLoad());
        AdInterstitialListener it = this.loader.getInterstitialListener();
        if (it != null) {
            it.onShowFail("onVideoPlayError___code=" + i + "___extra=" + i1);
        }
    }

    /**
     * Playback start is logged but is not the host's show signal; onShow comes from onAdShow.
     */
    @Override
    public final void onVideoPlayStart() {
        AdUtils.logWarn(KsInterstitialLoader.getSimpleName(this.loader) + "___onVideoPlayStart", this.loader.getAdLoad());
    }
}
