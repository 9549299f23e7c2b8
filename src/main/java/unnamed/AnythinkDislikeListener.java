/*
 * Handles the close button on a native ad shown by a ToponFeedAd: the close is logged and passed
 * to the feed listener first, and then the native ad is destroyed and its container view emptied.
 */
package unnamed;

import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.NativeAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class AnythinkDislikeListener extends ATNativeDislikeListener {

    public AnythinkDislikeListener(ToponFeedAd toponFeedAd) {
        this.feedAd = toponFeedAd;
    }

    @Override
    public final void onAdCloseButtonClick(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
        AdUtils.logWarn(ToponFeedAd.getSimpleName(feedAd) + "___onAdCloseButtonClick:___" + aTAdInfo, null);
        AdFeedListener feedListener = feedAd.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(aTNativeAdView);
        }
        // Cleanup runs after the listener has been told, so the listener still gets a live view.
        // Each step is skipped quietly when the ToponFeedAd holds no native ad or container.
        NativeAd nativeAd = ToponFeedAd.getNativeAd(feedAd);
        if (nativeAd != null) {
            nativeAd.destory();
        }
        ViewGroup aTNativeView = ToponFeedAd.getATNativeView(feedAd);
        if (aTNativeView != null) {
            aTNativeView.removeAllViews();
        }

    }

    final ToponFeedAd feedAd;
}
