/*
 * Maps splash screen interaction events for a SplashAdLoader3 onto its AdSplashListener, logging
 * each with the loader's simple name and load record. Show start becomes onShow, a click becomes
 * onClick, and a show error becomes onShowFail carrying the code and message. Both a normal show
 * end and a skip become onAdClose, so the listener cannot tell them apart. The three download tips
 * dialog events are only logged.
 */
package unnamed;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

public final class KsSplashListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {


    public KsSplashListener(SplashAdLoader3 splashAdLoader3) {
        this.loader = splashAdLoader3;
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(SplashAdLoader3.getSimpleName(loader) + "___onAdClicked", loader.getAdLoad());
        AdSplashListener splashListener = loader.getSplashListener();
        if (splashListener != null) {
            splashListener.onClick();
        }
    }

    @Override
    public final void onAdShowEnd() {
        AdUtils.logWarn(SplashAdLoader3.getSimpleName(loader) + "___onAdShowEnd", loader.getAdLoad());
        AdSplashListener splashListener = loader.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }

    @Override
    public final void onAdShowError(int code, String extra) {
        // The failure text repeats the logged code and message, so code 4 with extra timeout gives
        // onAdShowError___code=4,message=timeout.
        AdUtils.logWarn(SplashAdLoader3.getSimpleName(loader) + "___onAdShowError___code=" + code + ",message=" + extra, loader.getAdLoad());
        AdSplashListener splashListener = loader.getSplashListener();
        if (splashListener != null) {
            splashListener.onShowFail("onAdShowError___code=" + code + ",message=" + extra);
        }
    }

    @Override
    public final void onAdShowStart() {
        AdUtils.logWarn(SplashAdLoader3.getSimpleName(loader) + "___onAdShowStart", loader.getAdLoad());
        AdSplashListener splashListener = loader.getSplashListener();
        if (splashListener != null) {
            splashListener.onShow();
        }
    }

    @Override
    public final void onDownloadTipsDialogCancel() {
        AdUtils.logWarn(SplashAdLoader3.getSimpleName(loader) + "___onDownloadTipsDialogCancel", loader.getAdLoad());
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
        AdUtils.logWarn(SplashAdLoader3.getSimpleName(loader) + "___onDownloadTipsDialogDismiss", loader.getAdLoad());
    }

    @Override
    public final void onDownloadTipsDialogShow() {
        AdUtils.logWarn(SplashAdLoader3.getSimpleName(loader) + "___onDownloadTipsDialogShow", loader.getAdLoad());
    }

    @Override
    public final void onSkippedAd() {
        AdUtils.logWarn(SplashAdLoader3.getSimpleName(loader) + "___onSkippedAd", loader.getAdLoad());
        AdSplashListener splashListener = loader.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }

    final SplashAdLoader3 loader;
}
