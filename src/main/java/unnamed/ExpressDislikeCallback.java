/*
 * When the user picks a dislike reason on an express feed ad, the ad is destroyed and a close is
 * reported to the loader's feed listener, passing the ad's express view. Showing or cancelling the
 * dislike dialog does nothing. The selected position, reason and flag are not read.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class ExpressDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    final TTNativeExpressAd ad;
    final CsjFeedAdLoader loader;

    public ExpressDislikeCallback(TTNativeExpressAd ad, CsjFeedAdLoader loader) {
        this.ad = ad;
        this.loader = loader;
    }

    public void onShow() {
    }

    public void onCancel() {
    }

    public final void onSelected(int i, String str, boolean z) {
        // The ad is destroyed before the host is told it closed.
        this.ad.destroy();
        AdFeedListener it = this.loader.getFeedListener();
        if (it != null) {
            it.onAdClose(this.ad.getExpressAdView());
        }
    }
}
