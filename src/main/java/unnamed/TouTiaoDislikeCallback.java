package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;

public final class TouTiaoDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    final CsjBannerLoader loader;

    public TouTiaoDislikeCallback(CsjBannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        // Selecting a reason destroys the express ad when the loader still has one, then tells the
        // caller the banner closed. Cancelling the dialog leaves the banner as it is.
        TTNativeExpressAd tTNativeExpressAd = CsjBannerLoader.getTTNativeExpressAd(this.loader);
        if (tTNativeExpressAd != null) {
            tTNativeExpressAd.destroy();
        }
        AdBannerListener bannerListener = this.loader.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onAdClose();
        }
    }

    @Override
    public final void onShow() {
    }
}
