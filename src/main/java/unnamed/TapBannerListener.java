/*
 * Relays banner click, close and show events to the AdBannerListener of a TapBannerAdLoader,
 * logging each with the loader's simple name and the LoadAd passed in. The valid-show callback
 * takes no action.
 */
package unnamed;

import com.tapsdk.tapad.TapBannerAd;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TapBannerListener implements TapBannerAd.BannerInteractionListener {

    public TapBannerListener(TapBannerAdLoader tapBannerAdLoader, LoadAd adLoad) {
        this.bannerAdLoader = tapBannerAdLoader;
        this.loadAd = adLoad;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(TapBannerAdLoader.getSimpleName(bannerAdLoader) + "___onAdClick", loadAd);
        // The listener is read fresh for each event; when it is null, the event is only logged.
        AdBannerListener bannerListener = bannerAdLoader.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(TapBannerAdLoader.getSimpleName(bannerAdLoader) + "___onAdClose", loadAd);
        AdBannerListener bannerListener = bannerAdLoader.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onAdClose();
        }
    }

    /**
     * onShow is sent from onAdShow, not from onAdValidShow, so the listener hears about the show
     * as soon as the SDK reports it.
     */
    @Override
    public final void onAdShow() {
        AdUtils.logWarn(TapBannerAdLoader.getSimpleName(bannerAdLoader) + "___onAdShow", loadAd);
        AdBannerListener bannerListener = bannerAdLoader.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onShow();
        }
    }

    @Override
    public final void onAdValidShow() {
    }

    final TapBannerAdLoader bannerAdLoader;

    final LoadAd loadAd;
}
