/*
 * Relays the express banner ad's interaction and render events to the loader's banner listener.
 * Click and show become onClick and onShow, a render failure becomes onShowFail, and a render
 * success is only logged. Each event logs a warning naming the loader with its load request, and
 * the listener is fetched per event and skipped when null.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;

public final class TouTiaoBannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final CsjBannerLoader loader;

    public TouTiaoBannerInteractionListener(CsjBannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdClicked(View view, int type) {
        AdUtils.logWarn(CsjBannerLoader.getSimpleName(this.loader) + "___onAdClicked", this.loader.getAdLoad());
        AdBannerListener bannerListener = this.loader.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onClick();
        }
    }

    @Override
    public final void onAdShow(View view, int type) {
        AdUtils.logWarn(CsjBannerLoader.getSimpleName(this.loader) + "___onAdShow", this.loader.getAdLoad());
        AdBannerListener bannerListener = this.loader.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onShow();
        }
    }

    @Override
    public final void onRenderFail(View view, String message, int code) {
        // The SDK's message and code go into both the log and the failure text. For example,
        // message timeout with code 40 gives error=timeout,message=40.
        AdUtils.logWarn(CsjBannerLoader.getSimpleName(this.loader) + "___onRenderFail___error=" + message + ",message=" + code, this.loader.getAdLoad());
        AdBannerListener bannerListener = this.loader.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onShowFail("error=" + message + ",message=" + code);
        }
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        // The rendered width and height are ignored and the caller is not told. The caller learns
        // of display only through onShow.
        AdUtils.logWarn(CsjBannerLoader.getSimpleName(this.loader) + "___onRenderSuccess", this.loader.getAdLoad());
    }
}
