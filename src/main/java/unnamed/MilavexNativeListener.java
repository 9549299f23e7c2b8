/*
 * Passes the native ad's events on to the loader's feed listener. Click, close and exposure each
 * log a warning and hand the listener the feed view of the one NativeAdData this object was built
 * with, so each instance serves a single ad. A render failure is only logged.
 */
package unnamed;

import android.view.View;

import com.milavex.sdk.api.AdError;
import com.milavex.sdk.api.NativeAdAllEventListener;
import com.milavex.sdk.api.NativeAdData;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class MilavexNativeListener implements NativeAdAllEventListener {
    final FeedAdLoader loader;
    final LoadAd loadAd;
    /**
     * This is the ad whose feed view is sent with every forwarded event. It is dereferenced
     * without a check each time, so a null here throws once a listener is set.
     */
    final NativeAdData nativeAdData;

    public MilavexNativeListener(FeedAdLoader loader, LoadAd loadAd, NativeAdData nativeAdData) {
        this.loader = loader;
        this.loadAd = loadAd;
        this.nativeAdData = nativeAdData;
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(FeedAdLoader.getSimpleName(this.loader) + "___onAdClicked", this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(this.nativeAdData.getFeedView());
        }
    }

    @Override
    public final void onAdClose(View closeView) {
        // The view the SDK passes in is ignored. The caller gets the ad's feed view, the same one
        // sent with clicks and exposure.
        AdUtils.logWarn(FeedAdLoader.getSimpleName(this.loader) + "__onAdClose", this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(this.nativeAdData.getFeedView());
        }
    }

    @Override
    public final void onAdExposed() {
        AdUtils.logWarn(FeedAdLoader.getSimpleName(this.loader) + "___onAdExposed", this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            // The SDK's exposure is reported to the caller as onADShow.
            feedListener.onADShow(this.nativeAdData.getFeedView());
        }
    }

    @Override
    public final void onAdRenderFail(AdError error) {
        // A null error is logged as code=null,msg=null instead of throwing. The caller's listener
        // is not told of the failure.
        AdUtils.logWarn(FeedAdLoader.getSimpleName(this.loader) + "___" + "onAdRenderFail" + "___" + "code=" + (error != null ? Integer.valueOf(error.getErrorCode()) : null) + ",msg=" + (error != null ? error.getMessage() : null), this.loadAd);
    }
}
