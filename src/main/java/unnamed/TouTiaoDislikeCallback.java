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
        // Cancelling the dislike dialog destroys the express ad when the loader still has one.
        TTNativeExpressAd tTNativeExpressAd = CsjBannerLoader.getTTNativeExpressAd(this.loader);
        if (tTNativeExpressAd != null) {
            tTNativeExpressAd.destroy();
        }
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        // Selecting a reason tells the caller the banner closed. The ad is not destroyed here.
        AdBannerListener bannerListener = this.loader.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onAdClose();
        }
    }

    @Override
    public final void onShow() {
    }
}
