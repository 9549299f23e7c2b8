/*
 * Logs the ad SDK's close event for an express feed ad and passes it to the loader's feed listener
 * along with the ad's view.
 */
package unnamed;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class BaiduFeedCloseListener implements ExpressResponse.ExpressCloseListener {
    final BaiduFeedLoader loader;

    public BaiduFeedCloseListener(BaiduFeedLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdClose(ExpressResponse expressResponse) {
        AdUtils.logWarn(BaiduFeedLoader.getSimpleName(this.loader) + "___onAdClose", this.loader.getAdLoad());
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            // A null response still reaches the listener with a null view, so the close is
            // reported even when the SDK supplies no ad object.
            feedListener.onAdClose(expressResponse != null ? expressResponse.getExpressAdView() : null);
        }
    }
}
