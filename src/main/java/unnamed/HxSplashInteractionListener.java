/*
 * Maps splash ad events from the ad SDK onto the host splash listener held by the loader, logging
 * each event with the load request. Close, click, show and show error are forwarded to whichever
 * listener the loader holds when the event fires. Skip is only logged and does not trigger
 * onAdClose here. When no listener is set, only the log entry remains.
 */
package unnamed;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.splash.HXSplashAdInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

public final class HxSplashInteractionListener implements HXSplashAdInteractionListener {
    final HxSplashLoader loader;
    final LoadAd $loadAd;

    public HxSplashInteractionListener(HxSplashLoader loader, LoadAd loadAd) {
        this.loader = loader;
        this.$loadAd = loadAd;
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(HxSplashLoader.getSimpleName(this.loader) + "___onAdClose", this.$loadAd);
        AdSplashListener it = this.loader.getSplashListener();
        if (it != null) {
            it.onAdClose();
        }
    }

    @Override
    public final void onAdShowError(AdError adError) {
        AdUtils.logWarn(HxSplashLoader.getSimpleName(this.loader) + "___onAdShowError", this.$loadAd);
        AdSplashListener it = this.loader.getSplashListener();
        if (it != null) {
            // A null adError or a null message both become an empty string, so onShowFail never
            // receives null.
            String msg = adError != null ? adError.getMsg() : null;
            it.onShowFail(msg == null ? "" : msg);
        }
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(HxSplashLoader.getSimpleName(this.loader) + "___onAdClick", this.$loadAd);
        AdSplashListener it = this.loader.getSplashListener();
        if (it != null) {
            it.onClick();
        }
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(HxSplashLoader.getSimpleName(this.loader) + "___onAdShow", this.$loadAd);
        AdSplashListener it = this.loader.getSplashListener();
        if (it != null) {
            it.onShow();
        }
    }

    /**
     * Skipping is logged only; the host learns the splash ended only through onAdClose.
     */
    @Override
    public final void onAdSkip() {
        AdUtils.logWarn(HxSplashLoader.getSimpleName(this.loader) + "___onAdSkip", this.$loadAd);
    }
}
