/*
 * Receives native-ad events from the Anythink SDK for one ToponFeedAd and only writes them to the
 * warning log, each prefixed with the ad's simple name; none of these callbacks reach the feed
 * listener or change any state.
 */
package unnamed;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

public final class AnythinkNativeEventListener implements ATNativeEventExListener {


    public AnythinkNativeEventListener(ToponFeedAd toponFeedAd) {
        this.feedAd = toponFeedAd;
    }

    @Override
    public final void onAdClicked(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
        AdUtils.logWarn(ToponFeedAd.getSimpleName(feedAd) + "___onAdClicked:" + aTAdInfo, null);

    }

    @Override
    public final void onAdImpressed(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
        AdUtils.logWarn(ToponFeedAd.getSimpleName(feedAd) + "___native ad onAdImpressed:___" + aTAdInfo, null);

    }

    @Override
    public final void onAdVideoEnd(ATNativeAdView aTNativeAdView) {
        AdUtils.logWarn(ToponFeedAd.getSimpleName(feedAd) + "___onAdVideoEnd", null);

    }

    /**
     * Logged on every progress report, so this writes one log line per update the SDK sends.
     */
    @Override
    public final void onAdVideoProgress(ATNativeAdView aTNativeAdView, int progress) {
        AdUtils.logWarn(ToponFeedAd.getSimpleName(feedAd) + "___onAdVideoProgress:" + progress, null);
    }

    @Override
    public final void onAdVideoStart(ATNativeAdView aTNativeAdView) {
        AdUtils.logWarn(ToponFeedAd.getSimpleName(feedAd) + "___onAdVideoStart", null);

    }

    /**
     * The status flag is only logged next to the ad info; nothing else happens whether it is true
     * or false.
     */
    @Override
    public final void onDeeplinkCallback(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo, boolean status) {
        AdUtils.logWarn(ToponFeedAd.getSimpleName(feedAd) + "___onDeeplinkCallback:" + aTAdInfo + "___status:" + status, null);
    }


    final ToponFeedAd feedAd;
}
