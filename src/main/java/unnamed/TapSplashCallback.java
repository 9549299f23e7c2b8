/*
 * Forwards TapSDK splash interactions to the TapSplashAdLoader's splash listener, logging each one
 * with the loader's name and the LoadAd given at construction. Click and show map to onClick and
 * onShow when a listener is set.
 */
package unnamed;

import com.tapsdk.tapad.TapSplashAd;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

public final class TapSplashCallback implements TapSplashAd.AdInteractionListener {
    final TapSplashAdLoader loader;
    final LoadAd loadAd;

    public TapSplashCallback(TapSplashAdLoader loader, LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdClick() {
        AdUtils.logWarn(TapSplashAdLoader.getSimpleName(this.loader) + "", this.loadAd);
        AdSplashListener splashListener = this.loader.getSplashListener();
        if (splashListener != null) {
            splashListener.onClick();
        }
    }

    @Override
    public void onAdShow() {
        AdUtils.logWarn(TapSplashAdLoader.getSimpleName(this.loader) + "", this.loadAd);
        AdSplashListener splashListener = this.loader.getSplashListener();
        if (splashListener != null) {
            splashListener.onShow();
        }
    }

    @Override
    public void onAdSkip() {
        // A skip is reported to the listener as a close.
        AdUtils.logWarn(TapSplashAdLoader.getSimpleName(this.loader) + "", this.loadAd);
        AdSplashListener splashListener = this.loader.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }

    @Override
    public void onAdTimeOver() {
        // Running out of time is also reported as onAdClose, so the listener cannot tell a skip
        // from a time-over.
        AdUtils.logWarn(TapSplashAdLoader.getSimpleName(this.loader) + "___onAdTimeOver", this.loadAd);
        AdSplashListener splashListener = this.loader.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }

    @Override
    public void onAdValidShow() {
        // A valid show is logged only; the listener's onShow comes from onAdShow instead.
        AdUtils.logWarn(TapSplashAdLoader.getSimpleName(this.loader) + "___onAdValidShow", this.loadAd);
    }
}
