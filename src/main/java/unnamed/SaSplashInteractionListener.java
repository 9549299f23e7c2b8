/*
 * Routes splash events from the ad SDK to the adapter's host splash listener, logging each with
 * the adapter's current load request. Click and show map to onClick and onShow. Skip and countdown
 * expiry both map to onAdClose, so the host gets a close whichever way the splash ends. The
 * listener and load request are read from the adapter at each event.
 */
package unnamed;

import com.seldenix.ssp.ad.api.splash.SASplashAdInteractionListener;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

public final class SaSplashInteractionListener implements SASplashAdInteractionListener {
    /**
     * Both the host listener and the load request are fetched from this adapter when each event
     * arrives, not when the listener is built.
     */
    final SplashAdapter adapter;

    public SaSplashInteractionListener(SplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(SplashAdapter.getSimpleName(this.adapter) + "___onAdClick", this.adapter.getAdLoad());
        AdSplashListener it = this.adapter.getSplashListener();
        if (it != null) {
            it.onClick();
        }
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(SplashAdapter.getSimpleName(this.adapter) + "___onAdShow", this.adapter.getAdLoad());
        AdSplashListener it = this.adapter.getSplashListener();
        if (it != null) {
            it.onShow();
        }
    }

    /**
     * Skip and time-over share one outcome; if both fire, the host receives onAdClose twice.
     */
    @Override
    public final void onAdSkip() {
        AdUtils.logWarn(SplashAdapter.getSimpleName(this.adapter) + "___onAdSkip", this.adapter.getAdLoad());
        AdSplashListener it = this.adapter.getSplashListener();
        if (it != null) {
            it.onAdClose();
        }
    }

    @Override
    public final void onAdTimeOver() {
        AdUtils.logWarn(SplashAdapter.getSimpleName(this.adapter) + "___onAdTimeOver", this.adapter.getAdLoad());
        AdSplashListener it = this.adapter.getSplashListener();
        if (it != null) {
            it.onAdClose();
        }
    }
}
