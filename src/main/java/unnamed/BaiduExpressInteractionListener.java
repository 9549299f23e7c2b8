/*
 * Bridges Baidu express ad callbacks for one ExpressResponse back to its BaiduFeedLoader. Clicks
 * and exposures are logged and passed to the loader's feed listener together with the ad's express
 * view. Each render outcome, success or failure, appends a NativeAdView to the loader's shared
 * list and then calls checkAdsLoaded with the loader's ad list. This lets the loader count
 * finished renders whichever way they ended.
 */
package unnamed;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.List;

public final class BaiduExpressInteractionListener implements ExpressResponse.ExpressInteractionListener {

    public BaiduExpressInteractionListener(BaiduFeedLoader baiduFeedLoader, ExpressResponse expressResponse) {
        this.loader = baiduFeedLoader;
        this.ad = expressResponse;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(BaiduFeedLoader.getSimpleName(loader) + "___onAdClick", loader.getAdLoad());
        AdFeedListener feedListener = loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(ad.getExpressAdView());
        }

    }

    @Override
    public final void onAdExposed() {
        AdUtils.logWarn(BaiduFeedLoader.getSimpleName(loader) + "___onAdExposed", loader.getAdLoad());
        AdFeedListener feedListener = loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(ad.getExpressAdView());
        }

    }

    @Override
    public final void onAdRenderFail(View view, String message, int code) {
        AdUtils.logWarn(BaiduFeedLoader.getSimpleName(loader) + "___onAdRenderFail___code=" + code + ",message=" + message, loader.getAdLoad());
        // An empty NativeAdView is added for the failed render, so the list still grows by one
        // before the check runs.
        loader.getNativeAdViews().add(new NativeAdView());
        BaiduFeedLoader.checkAdsLoaded(loader, BaiduFeedLoader.getAdNativeList(loader));

    }

    @Override
    public final void onAdRenderSuccess(View view, float width, float height) {
        AdUtils.logWarn(BaiduFeedLoader.getSimpleName(loader) + "___onRenderSuccess", loader.getAdLoad());
        List<NativeAdView> nativeAdViews = loader.getNativeAdViews();
        ExpressResponse response = ad;
        CharSequence charSequence = response != null ? response.getECPMLevel() : null;
        String ecpmLevel = null;
        int parseInt;
        // A null or empty eCPM level gives 0. Otherwise the text is parsed, so "35" gives 35, and
        // a non-numeric level makes Integer.parseInt throw NumberFormatException.
        if (charSequence == null || charSequence.length() == 0) {
            parseInt = 0;
        } else {
            if (ad != null) {
                ecpmLevel = ad.getECPMLevel();
            }
            parseInt = Integer.parseInt(ecpmLevel == null ? "0" : ecpmLevel);
        }
        nativeAdViews.add(new NativeAdView(view, parseInt));
        BaiduFeedLoader.checkAdsLoaded(loader, BaiduFeedLoader.getAdNativeList(loader));

    }

    @Override
    public final void onAdUnionClick() {
        AdUtils.logWarn(BaiduFeedLoader.getSimpleName(loader) + "___onAdUnionClick", loader.getAdLoad());
    }

    final ExpressResponse ad;

    final BaiduFeedLoader loader;
}
