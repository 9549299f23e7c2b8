/*
 * Relays splash ad click, close and show events from the DMTemplateAd SDK to the AdSplashListener
 * of its DomobSplashLoader, logging each with the loader's simple name and the LoadAd passed at
 * construction.
 */
package unnamed;

import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

public final class DomobSplashListener implements DMTemplateAd.SplashAdListener {

    public DomobSplashListener(DomobSplashLoader domobSplashLoader, LoadAd adLoad) {
        this.domobSplashLoader = domobSplashLoader;
        this.loadAd = adLoad;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(DomobSplashLoader.getSimpleName(domobSplashLoader) + "___onAdClick", loadAd);
        AdSplashListener splashListener = domobSplashLoader.getSplashListener();
        if (splashListener != null) {
            splashListener.onClick();
        }
    }

    /**
     * The reason code is ignored; any close is reported as a plain onAdClose.
     */
    @Override
    public final void onAdClose(int reason) {
        AdUtils.logWarn(DomobSplashLoader.getSimpleName(domobSplashLoader) + "___onAdClose", loadAd);
        AdSplashListener splashListener = domobSplashLoader.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(DomobSplashLoader.getSimpleName(domobSplashLoader) + "___onAdShow", loadAd);
        AdSplashListener splashListener = domobSplashLoader.getSplashListener();
        if (splashListener != null) {
            splashListener.onShow();
        }
    }

    /**
     * Load record used for logging. It is kept here rather than read from the loader, so it stays
     * the one given when this listener was made.
     */
    final LoadAd loadAd;

    final DomobSplashLoader domobSplashLoader;
}
