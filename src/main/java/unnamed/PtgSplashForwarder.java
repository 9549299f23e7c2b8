/*
 * Routes PtgSplashAd.AdInteractionListener callbacks for a MiPaiSplashAd to its AdSplashListener,
 * logging each through AdUtils.logWarn with the captured LoadAd before looking up the listener.
 * Show maps to onShow and click to onClick. Time-over, skip and dismiss all map to onAdClose, so a
 * listener can receive onAdClose more than once for one splash if several of these are reported.
 * Render success is log-only, and a render error becomes onShowFail.
 */
package unnamed;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;
import com.tuoxin.adsdk.lib.interf.PtgSplashAd;
import com.tuoxin.adsdk.lib.model.AdError;

public final class PtgSplashForwarder implements PtgSplashAd.AdInteractionListener {
    final LoadAd loadAd;
    final MiPaiSplashAd splashAd;

    public PtgSplashForwarder(MiPaiSplashAd miPaiSplashAd, LoadAd loadAd) {
        this.splashAd = miPaiSplashAd;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(MiPaiSplashAd.getSimpleName(this.splashAd) + "___onAdShow", this.loadAd);
        AdSplashListener splashListener = this.splashAd.getSplashListener();
        if (splashListener != null) {
            splashListener.onShow();
        }
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(MiPaiSplashAd.getSimpleName(this.splashAd) + "___onAdClicked", this.loadAd);
        AdSplashListener splashListener = this.splashAd.getSplashListener();
        if (splashListener != null) {
            splashListener.onClick();
        }
    }

    @Override
    public final void onAdTimeOver() {
        // The end of the countdown closes the splash from the listener's view, the same as a skip.
        AdUtils.logWarn(MiPaiSplashAd.getSimpleName(this.splashAd) + "___onAdTimeOver", this.loadAd);
        AdSplashListener splashListener = this.splashAd.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }

    @Override
    public final void onAdSkip() {
        AdUtils.logWarn(MiPaiSplashAd.getSimpleName(this.splashAd) + "___onAdSkip", this.loadAd);
        AdSplashListener splashListener = this.splashAd.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }

    @Override
    public final void onDismiss(int i) {
        // The dismiss code i is logged as is, e.g. ___onDismiss___2, but it does not change what
        // is forwarded.
        AdUtils.logWarn(MiPaiSplashAd.getSimpleName(this.splashAd) + "___onDismiss___" + i, this.loadAd);
        AdSplashListener splashListener = this.splashAd.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }

    @Override
    public final void onRenderSuccess() {
        // Not forwarded; onShow comes only from onAdShow.
        AdUtils.logWarn(MiPaiSplashAd.getSimpleName(this.splashAd) + "___onRenderSuccess", this.loadAd);
    }

    @Override
    public final void onRenderError(AdError adError) {
        StringBuilder append = new StringBuilder().append(MiPaiSplashAd.getSimpleName(this.splashAd)).append("___onRenderError___code=");
        // A null adError prints null for code and message in both the log and the failure message
        // instead of throwing.
        AdUtils.logWarn(append.append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null).append(",message=").append(adError != null ? adError.getMessage() : null).toString(), this.loadAd);
        AdSplashListener splashListener = this.splashAd.getSplashListener();
        if (splashListener != null) {
            splashListener.onShowFail("广告渲染失败:code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",message=" + (adError != null ? adError.getMessage() : null));
        }
    }
}
