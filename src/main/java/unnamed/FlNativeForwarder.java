/*
 * Bridges NativeEventListener events from a native ad view to the AdFeedListener of a
 * FunLinkFeedAd, passing the NativeAdView through so the listener knows which view each event
 * concerns. No LoadAd is captured here: both the LoadAd (via getAdLoad) and the listener are read
 * from the FunLinkFeedAd on every call. As a result, each log entry and each dispatch uses that
 * ad's current values. Impression, click, close and failure are forwarded; video start, progress
 * and end are only logged.
 */
package unnamed;

import com.fl.saas.adx.api.mixNative.NativeAdView;
import com.fl.saas.adx.api.mixNative.NativeEventListener;
import com.fl.saas.adx.base.exception.FLError;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class FlNativeForwarder implements NativeEventListener {
    final FunLinkFeedAd feedAd;

    public FlNativeForwarder(FunLinkFeedAd funLinkFeedAd) {
        this.feedAd = funLinkFeedAd;
    }

    @Override
    public final void onAdImpressed(NativeAdView view) {
        AdUtils.logWarn(FunLinkFeedAd.getSimpleName(this.feedAd) + "___onAdImpressed", this.feedAd.getAdLoad());
        AdFeedListener feedListener = this.feedAd.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(view);
        }
    }

    @Override
    public final void onAdClicked(NativeAdView view) {
        AdUtils.logWarn(FunLinkFeedAd.getSimpleName(this.feedAd) + "___onAdClicked", this.feedAd.getAdLoad());
        AdFeedListener feedListener = this.feedAd.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(view);
        }
    }

    @Override
    public final void onAdClose(NativeAdView view) {
        AdUtils.logWarn(FunLinkFeedAd.getSimpleName(this.feedAd) + "___onAdClose", this.feedAd.getAdLoad());
        AdFeedListener feedListener = this.feedAd.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(view);
        }
    }

    @Override
    public final void onAdVideoProgress(NativeAdView view, long progress) {
        // The progress value is not included in the log, only the event name.
        AdUtils.logWarn(FunLinkFeedAd.getSimpleName(this.feedAd) + "___onAdVideoProgress", this.feedAd.getAdLoad());
    }

    @Override
    public final void onAdVideoEnd(NativeAdView view) {
        AdUtils.logWarn(FunLinkFeedAd.getSimpleName(this.feedAd) + "___onAdVideoEnd", this.feedAd.getAdLoad());
    }

    @Override
    public final void onAdVideoStart(NativeAdView view) {
        AdUtils.logWarn(FunLinkFeedAd.getSimpleName(this.feedAd) + "___onAdVideoStart", this.feedAd.getAdLoad());
    }

    @Override
    public final void onAdFailed(NativeAdView view, FLError error) {
        AdUtils.logWarn(FunLinkFeedAd.getSimpleName(this.feedAd) + "___onAdFailed", this.feedAd.getAdLoad());
        AdFeedListener feedListener = this.feedAd.getFeedListener();
        if (feedListener != null) {
            // Flattens the error into one message and tolerates a null error, which yields
            // onAdFailed___code=null__msg=null instead of throwing.
            feedListener.onShowFail("onAdFailed___code=" + (error != null ? Integer.valueOf(error.getCode()) : null) + "__msg=" + (error != null ? error.getMsg() : null));
        }
    }
}
