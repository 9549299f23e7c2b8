/*
 * Handles the render result of one ad from a loaded feed batch. On success or failure it appends
 * exactly one NativeAdView to the loader's list. It then calls handleAdsLoaded with the whole
 * batch, so each ad contributes one entry whatever its outcome.
 */
package unnamed;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.List;

public final class KsFeedRenderListener implements KsFeedAd.AdRenderListener {  // 信息流视频广告渲染监听
    final KsFeedAd feedAd;
    final KuaishouFeedAd loader;
    final LoadAd loadAd;
    final List<KsFeedAd> ads;

    public KsFeedRenderListener(KsFeedAd feedAd, KuaishouFeedAd loader, LoadAd loadAd, List<KsFeedAd> ads) {
        this.feedAd = feedAd;
        this.loader = loader;
        this.loadAd = loadAd;
        this.ads = ads;
    }

    @Override  // 信息流广告渲染失败的回调
    public final void onAdRenderFailed(int code, String msg) {
        AdUtils.logWarn(KuaishouFeedAd.getSimpleName(loader) + "___onAdRenderFailed___code=" + code + ",msg=" + msg, loadAd);

        // A failed render adds an empty NativeAdView placeholder instead of adding nothing.
        loader.getNativeAdViews().add(new NativeAdView());
        KuaishouFeedAd.handleAdsLoaded(loader, ads);
    }

    @Override  // 信息流广告渲染成功的回调
    public final void onAdRenderSuccess(View view) {
        // The interaction listener is attached before the view is recorded, which binds this
        // rendered view to later click and show events.
        feedAd.setAdInteractionListener(new KsFeedInteractionListener(loader, loadAd, view));
        AdUtils.logWarn(KuaishouFeedAd.getSimpleName(loader) + "___onAdRenderSuccess", loadAd);

        loader.getNativeAdViews().add(new NativeAdView(view, feedAd.getECPM()));
        KuaishouFeedAd.handleAdsLoaded(loader, ads);
    }
}
