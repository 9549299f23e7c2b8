/*
 * On a dislike selection for a feed ad, destroys the ad and reports onAdClose with its ad view to
 * the loader's feed listener; the dialog's show and cancel events are ignored. Reason details are
 * not read.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class FeedDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    final TTFeedAd ad;
    final CsjFeedAdLoader loader;

    public FeedDislikeCallback(TTFeedAd ad, CsjFeedAdLoader loader) {
        this.ad = ad;
        this.loader = loader;
    }

    public void onShow() {
    }

    public void onCancel() {
    }

    public final void onSelected(int i, String str, boolean z) {
        // Destruction happens first, then the host is notified.
        this.ad.destroy();
        AdFeedListener it = this.loader.getFeedListener();
        if (it != null) {
            it.onAdClose(this.ad.getAdView());
        }
    }
}
