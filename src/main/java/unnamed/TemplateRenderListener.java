/*
 * Adapts the express-render callbacks of one feed ad to the loader's feed listener and
 * rendered-view list. Show and click are logged and forwarded with the ad's view. Each render
 * result adds exactly one NativeAdView to the loader's shared list and then calls
 * onNativeAdListReceivedCompat with the loader's feed list. A failed render adds an empty entry,
 * and a successful one adds the ad's view with price 0. The view and size passed in by the SDK are
 * not used.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class TemplateRenderListener implements MediationExpressRenderListener {
    final CsjFeedAdLoader loader;
    final TTFeedAd ad;

    public TemplateRenderListener(CsjFeedAdLoader loader, TTFeedAd ad) {
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        AdUtils.logWarn(CsjFeedAdLoader.getSimpleName(this.loader) + "___onAdShow", this.loader.getAdLoad());
        AdFeedListener it = this.loader.getFeedListener();
        if (it != null) {
            it.onADShow(this.ad.getAdView());
        }
    }

    @Override
    public void onAdClick() {
        AdUtils.logWarn(CsjFeedAdLoader.getSimpleName(this.loader) + "___onAdClick", this.loader.getAdLoad());
        AdFeedListener it = this.loader.getFeedListener();
        if (it != null) {
            it.onClick(this.ad.getAdView());
        }
    }

    @Override
    public final void onRenderFail(View view, String str, int i) {
        AdUtils.logWarn(CsjFeedAdLoader.getSimpleName(this.loader) + "___onRenderFail___code=" + i + ",message=" + str, this.loader.getAdLoad());
        // An empty entry keeps the count at one per finished render, so failures still advance the
        // list.
        this.loader.getNativeAdViews().add(new NativeAdView());
        CsjFeedAdLoader csjFeedAdLoader = this.loader;
        // Called after the append so the loader sees the list that includes this ad's entry.
        CsjFeedAdLoader.onNativeAdListReceivedCompat(csjFeedAdLoader, CsjFeedAdLoader.getAdFeedList(csjFeedAdLoader));
    }

    @Override
    public final void onRenderSuccess(View view, float f, float f2, boolean z) {
        AdUtils.logWarn(CsjFeedAdLoader.getSimpleName(this.loader) + "___onRenderSuccess", this.loader.getAdLoad());
        // The price is always 0, taken neither from the ad nor from the SDK arguments.
        this.loader.getNativeAdViews().add(new NativeAdView(this.ad.getAdView(), (Integer) 0));
        CsjFeedAdLoader csjFeedAdLoader = this.loader;
        CsjFeedAdLoader.onNativeAdListReceivedCompat(csjFeedAdLoader, CsjFeedAdLoader.getAdFeedList(csjFeedAdLoader));
    }
}
