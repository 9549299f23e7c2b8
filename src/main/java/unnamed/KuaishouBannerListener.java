/*
 * Turns the ad SDK's banner interaction events into calls on the loader's banner listener. Click,
 * close, show and show error each log a warning tagged with the loader's name, then call the
 * matching listener method. The listener is fetched from the loader on every event rather than
 * stored, so a listener set or cleared on the loader after this object is built still takes
 * effect.
 */
package unnamed;

import com.kwad.sdk.api.KsBannerAd;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;

public final class KuaishouBannerListener implements KsBannerAd.BannerAdInteractionListener {
    final KsBannerAdapter loader;

    public KuaishouBannerListener(KsBannerAdapter loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(KsBannerAdapter.getSimpleName(this.loader) + "___onAdClicked", this.loader.getAdLoad());
        AdBannerListener bannerListener = this.loader.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(KsBannerAdapter.getSimpleName(this.loader) + "___onAdClose", this.loader.getAdLoad());
        AdBannerListener bannerListener = this.loader.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onAdClose();
        }
    }

    @Override
    public final void onAdShow() {
        // The exposure is logged as onADExposure but reported to the caller as onShow.
        AdUtils.logWarn(KsBannerAdapter.getSimpleName(this.loader) + "___onADExposure", this.loader.getAdLoad());
        AdBannerListener bannerListener = this.loader.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onShow();
        }
    }

    @Override
    public final void onAdShowError(int error, String message) {
        // The log line carries only the event name, while the code and message go to the listener.
        AdUtils.logWarn(KsBannerAdapter.getSimpleName(this.loader) + "___onAdShowError", this.loader.getAdLoad());
        AdBannerListener bannerListener = this.loader.getBannerListener();
        if (bannerListener != null) {
            // This folds the numeric code and message into one string. For example, code 3 and
            // message timeout give error=3,message=timeout.
            bannerListener.onShowFail("error=" + error + ",message=" + message);
        }
    }
}
