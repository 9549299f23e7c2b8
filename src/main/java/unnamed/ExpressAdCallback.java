/*
 * Relays interaction and render events of one TTNativeExpressAd to its CsjDrawFeedLoader. Clicks
 * and shows reach the loader's draw listener when one is set. Both render outcomes add an entry to
 * the loader's native view list and then call handleAdLoaded with the loader's ad list, so each ad
 * adds one entry whether or not it rendered.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class ExpressAdCallback implements TTNativeExpressAd.ExpressAdInteractionListener {
    final TTNativeExpressAd ad;
    final CsjDrawFeedLoader loader;

    public ExpressAdCallback(CsjDrawFeedLoader csjDrawFeedLoader, TTNativeExpressAd ad) {
        this.loader = csjDrawFeedLoader;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AdDrawListener listener = loader.getDrawListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        AdDrawListener listener = loader.getDrawListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AdUtils.logWarn(CsjDrawFeedLoader.getTagName(loader) + "___onRenderFail___code=" + code + ",message=" + msg, loader.getAdLoad());
        // A failed render still adds an entry, an empty NativeAdView, so the loader still gets its
        // handleAdLoaded call for this ad.
        loader.getNativeAdViews().add(new NativeAdView());
        CsjDrawFeedLoader.handleAdLoaded(loader, CsjDrawFeedLoader.getAdNativeList(loader));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AdUtils.logWarn(CsjDrawFeedLoader.getTagName(loader) + "___onRenderSuccess", loader.getAdLoad());
        // On success the entry wraps the ad's express view, with 0 as the second argument.
        loader.getNativeAdViews().add(new NativeAdView(this.ad.getExpressAdView(), 0));
        CsjDrawFeedLoader.handleAdLoaded(loader, CsjDrawFeedLoader.getAdNativeList(loader));
    }
}
