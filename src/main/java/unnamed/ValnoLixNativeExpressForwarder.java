/*
 * Serves as the ValnoLixNativeExpressADListener for one NativeExpressAd loaded by a FeedAdLoader2.
 * It forwards present, click and close to the loader's AdFeedListener. On each render outcome it
 * appends a NativeAdView to the loader's getNativeAdViews list, then calls
 * FeedAdLoader2.onFeedAdsLoaded with getAdList. As a result, the loader hears back after every
 * render callback, whether the render succeeded or failed.
 */
package unnamed;

import android.view.View;

import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.nativeex.ValnoLixNativeExpressADListener;
import com.valnolix.ads.core.nativeex.NativeExpressAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class ValnoLixNativeExpressForwarder implements ValnoLixNativeExpressADListener {
    /**
     * Kept so that a successful render can read this ad's eCPM when wrapping the view.
     */
    final NativeExpressAd $nativeExpressAd;
    final LoadAd loadAd;
    final FeedAdLoader2 loader;

    public ValnoLixNativeExpressForwarder(FeedAdLoader2 feedAdLoader2, LoadAd loadAd, NativeExpressAd nativeExpressAd) {
        this.loader = feedAdLoader2;
        this.loadAd = loadAd;
        this.$nativeExpressAd = nativeExpressAd;
    }

    @Override
    public final void onAdPresent() {
        AdUtils.logWarn(FeedAdLoader2.getSimpleName(this.loader) + "___onAdPresent", this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            // No view is available from onAdPresent, so the feed listener receives null;
            // onAdClicked does the same.
            feedListener.onADShow(null);
        }
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(FeedAdLoader2.getSimpleName(this.loader) + "___onAdClicked", this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(null);
        }
    }

    @Override
    public final void onAdClosed(View view) {
        AdUtils.logWarn(FeedAdLoader2.getSimpleName(this.loader) + "___onAdClosed", this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(view);
        }
    }

    @Override
    public final void onRenderSuccess(View view) {
        AdUtils.logWarn(FeedAdLoader2.getSimpleName(this.loader) + "___onAdRenderSuccess", this.loadAd);
        // The eCPM is narrowed to int by a cast before being boxed into the NativeAdView, so a
        // fractional value such as 12.9 would become 12.
        this.loader.getNativeAdViews().add(new NativeAdView(view, Integer.valueOf((int) this.$nativeExpressAd.getEcpm())));
        FeedAdLoader2 feedAdLoader2 = this.loader;
        // The list is appended before onFeedAdsLoaded runs, so that call sees this ad's view.
        FeedAdLoader2.onFeedAdsLoaded(feedAdLoader2, FeedAdLoader2.getAdList(feedAdLoader2));
    }

    @Override
    public final void onRenderFail(AdError adError) {
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            // The failure reaches the feed listener before the entry is added, with code and msg
            // printed as null when adError is null.
            feedListener.onShowFail("onRenderFail:code=" + (adError != null ? Integer.valueOf(adError.getCode()) : null) + ",msg=" + (adError != null ? adError.getMessage() : null));
        }
        AdUtils.logWarn(FeedAdLoader2.getSimpleName(this.loader) + "___onAdRenderSuccess", this.loadAd);
        // A failed render still adds an empty entry before the loaded ads are reported
        this.loader.getNativeAdViews().add(new NativeAdView());
        FeedAdLoader2 feedAdLoader2 = this.loader;
        FeedAdLoader2.onFeedAdsLoaded(feedAdLoader2, FeedAdLoader2.getAdList(feedAdLoader2));
    }
}
