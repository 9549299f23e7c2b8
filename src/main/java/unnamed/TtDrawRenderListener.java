/*
 * Handles rendering and interaction for one express draw feed ad. Click and show are forwarded to
 * the loader's AdDrawListener when it is non-null. Render failure and render success each append
 * one NativeAdView to the loader's list. Both then call handleMediaAdLoaded with the loader's full
 * draw ad list, so every ad contributes one entry whatever its outcome.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

public final class TtDrawRenderListener implements MediationExpressRenderListener {  // Express类型广告渲染监听
    final CsjDrawFeedLoader loader;
    /**
     * The single ad whose view is recorded on render success.
     */
    final TTDrawFeedAd ad;

    public TtDrawRenderListener(CsjDrawFeedLoader loader, TTDrawFeedAd ad) {
        this.loader = loader;
        this.ad = ad;
    }

    @Override  // 广告被点击回调
    public final void onAdClick() {
        AdUtils.logWarn(CsjDrawFeedLoader.getTagName(loader) + "___onAdClick", loader.getAdLoad());

        AdDrawListener mIAdDrawFeedInteractionListener = loader.getDrawListener();
        if (mIAdDrawFeedInteractionListener != null) {
            mIAdDrawFeedInteractionListener.onClick();
        }
    }

    @Override  // 广告被展示回调
    public final void onAdShow() {
        AdUtils.logWarn(CsjDrawFeedLoader.getTagName(loader) + "___onAdShow", loader.getAdLoad());

        AdDrawListener mIAdDrawFeedInteractionListener = loader.getDrawListener();
        if (mIAdDrawFeedInteractionListener != null) {
            mIAdDrawFeedInteractionListener.onShow();
        }
    }

    @Override  // 广告渲染失败回调
    public final void onRenderFail(View view, String msg, int code) {
        AdUtils.logWarn(CsjDrawFeedLoader.getTagName(loader) + "___onRenderFail___code=" + code + ",message=" + msg, loader.getAdLoad());

        // A failure adds an empty placeholder entry.
        loader.getNativeAdViews().add(new NativeAdView());
        CsjDrawFeedLoader.handleMediaAdLoaded(loader, CsjDrawFeedLoader.getAdDrawList(loader));
    }

    @Override  // 广告渲染成功回调
    public final void onRenderSuccess(View view, float width, float height, boolean isExpress) {
        AdUtils.logWarn(CsjDrawFeedLoader.getTagName(loader) + "___onRenderSuccess", loader.getAdLoad());

        // The entry uses the ad's own view from getAdView rather than the callback's view
        // argument, and its price is fixed at 0.
        loader.getNativeAdViews().add(new NativeAdView(ad.getAdView(), 0));
        CsjDrawFeedLoader.handleMediaAdLoaded(loader, CsjDrawFeedLoader.getAdDrawList(loader));
    }
}
