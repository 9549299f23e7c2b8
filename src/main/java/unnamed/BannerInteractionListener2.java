/*
 * Relays a banner ad's click, exposure and close events to the host banner listener, logging each
 * one together with its load request first. Each callback reads the listener from the loader at
 * the moment the event arrives, so a listener set or replaced after construction still receives
 * events. When the loader has no listener, the event is only logged.
 */
package unnamed;

import com.meishu.sdk.core.loader.InteractionListener;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class BannerInteractionListener2 implements InteractionListener {
    final BannerAdLoader3 loader;
    /**
     * The load request this banner was fetched for, passed to every log call so entries can be
     * matched to it.
     */
    final LoadAd $loadAd;

    public BannerInteractionListener2(BannerAdLoader3 loader, LoadAd loadAd) {
        this.loader = loader;
        this.$loadAd = loadAd;
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(BannerAdLoader3.getSimpleName(this.loader) + "___onAdClicked", this.$loadAd);
        AdBannerListener it = this.loader.getBannerListener();
        if (it != null) {
            it.onClick();
        }
    }

    @Override
    public final void onAdExposure() {
        // The ad network's exposure event becomes the host's onShow.
        AdUtils.logWarn(BannerAdLoader3.getSimpleName(this.loader) + "___onAdExposure", this.$loadAd);
        AdBannerListener it = this.loader.getBannerListener();
        if (it != null) {
            it.onShow();
        }
    }

    @Override
    public final void onAdClosed() {
        AdUtils.logWarn(BannerAdLoader3.getSimpleName(this.loader) + "___onAdClosed", this.$loadAd);
        AdBannerListener it = this.loader.getBannerListener();
        if (it != null) {
            it.onAdClose();
        }
    }
}
