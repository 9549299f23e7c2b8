/*
 * Handles the dislike dialog of one express feed ad. All three dialog events are logged under the
 * loader's name, and only picking a reason reaches the caller, as a close of that ad.
 */
package unnamed;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class BaiduFeedDislikeListener implements ExpressResponse.ExpressDislikeListener {
    final BaiduFeedLoader loader;
    /**
     * This is the response the listener was built for. Its view goes to the caller with the close,
     * because the dislike callback carries no ad of its own.
     */
    final ExpressResponse expressResponse;

    public BaiduFeedDislikeListener(BaiduFeedLoader loader, ExpressResponse expressResponse) {
        this.loader = loader;
        this.expressResponse = expressResponse;
    }

    @Override
    public final void onDislikeItemClick(String data) {
        AdUtils.logWarn(BaiduFeedLoader.getSimpleName(this.loader) + "___onDislikeItemClick___" + data, this.loader.getAdLoad());
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            ExpressResponse expressResponse = this.expressResponse;
            // A null stored response gives the listener a null view rather than skipping the call.
            feedListener.onAdClose(expressResponse != null ? expressResponse.getExpressAdView() : null);
        }
    }

    @Override
    public final void onDislikeWindowClose() {
        // Closing or showing the dialog is only logged, and the caller's listener is not called.
        AdUtils.logWarn(BaiduFeedLoader.getSimpleName(this.loader) + "___onDislikeWindowClose", this.loader.getAdLoad());
    }

    @Override
    public final void onDislikeWindowShow() {
        AdUtils.logWarn(BaiduFeedLoader.getSimpleName(this.loader) + "___onDislikeWindowShow", this.loader.getAdLoad());
    }
}
