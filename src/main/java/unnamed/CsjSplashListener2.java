/*
 * Relays splash ad click, close and show events from the CSJ SDK to the AdSplashListener of the
 * owning CsjSplashAd, logging each event first with the ad's simple name and load record.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

public final class CsjSplashListener2 implements CSJSplashAd.SplashAdListener {

    public CsjSplashListener2(CsjSplashAd csjSplashAd) {
        this.splashAd = csjSplashAd;
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd ad) {
        AdUtils.logWarn(CsjSplashAd.getSimpleName(splashAd) + "___onSplashAdClick", splashAd.getAdLoad());
        AdSplashListener splashListener = splashAd.getSplashListener();
        if (splashListener != null) {
            splashListener.onClick();
        }
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd ad, int closeType) {
        AdUtils.logWarn(CsjSplashAd.getSimpleName(splashAd) + "___onSplashAdClose", splashAd.getAdLoad());
        AdSplashListener splashListener = splashAd.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }

    /**
     * Each callback reads the splash listener when the event arrives, so a listener set later
     * still takes effect. When the listener is null, the event is only logged.
     */
    @Override
    public final void onSplashAdShow(CSJSplashAd ad) {

            AdUtils.logWarn(CsjSplashAd.getSimpleName(splashAd) + "___onSplashAdShow", splashAd.getAdLoad());
            AdSplashListener splashListener = splashAd.getSplashListener();
            if (splashListener != null) {
                splashListener.onShow();


        }
    }

    final CsjSplashAd splashAd;
}
