/*
 * Bridges express feed ad callbacks for one RecyclerAdData to its MeishuFeedLoader. Clicks, closes
 * and exposures go to the loader's feed listener together with the ad's express view. Each render
 * result adds one NativeAdView to the loader's shared list and then calls handleNativeAdList with
 * the loader's ad list. The loader therefore sees one entry per finished render, whether the
 * render failed or succeeded.
 */
package unnamed;

import com.meishu.sdk.core.ad.recycler.FeedExpressAdInteractionListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.utils.ResultBean;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.List;

public final class MeishuFeedListener implements FeedExpressAdInteractionListener {

    public MeishuFeedListener(MeishuFeedLoader meishuFeedLoader, LoadAd adLoad, RecyclerAdData adData) {
        this.loader = meishuFeedLoader;
        this.loadAd = adLoad;
        this.adData = adData;
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(MeishuFeedLoader.getSimpleName(loader) + "___onAdClicked", loadAd);
        AdFeedListener feedListener = loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(adData.getExpressView());
        }
    }

    @Override
    public final void onAdClosed() {
        AdUtils.logWarn(MeishuFeedLoader.getSimpleName(loader) + "___onAdClosed", loadAd);
        AdFeedListener feedListener = loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(adData.getExpressView());
        }

    }

    @Override
    public final void onAdExposure() {
        AdUtils.logWarn(MeishuFeedLoader.getSimpleName(loader) + "___onAdExposure", loadAd);
        AdFeedListener feedListener = loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(adData.getExpressView());
        }

    }

    @Override
    public final void onRenderError(int errorCode, String errMsg) {
        AdUtils.logWarn(MeishuFeedLoader.getSimpleName(loader) + "___onRenderError,errorCode=" + errorCode + ",errMsg=" + errMsg, loadAd);
        // An empty NativeAdView records the failure, keeping the list size in step with the number
        // of renders that have ended.
        loader.getNativeAdViews().add(new NativeAdView());
        MeishuFeedLoader.handleNativeAdList(loader, MeishuFeedLoader.getAdList(loader));

    }

    @Override
    public final void onRenderSuccess() {
        // The logged size is read before this ad's view is added, so the first successful render
        // logs 0.
        AdUtils.logWarn(MeishuFeedLoader.getSimpleName(loader) + "___onRenderSuccess___" + loader.getNativeAdViews().size(), loadAd);
        List<NativeAdView> nativeAdViews = loader.getNativeAdViews();
        ResultBean data = adData.getData();
        // The price from the ad data is stored with the view, or 0 when the data is null. For
        // example, a price of 120 is stored as 120.
        nativeAdViews.add(new NativeAdView(adData.getExpressView(), Integer.valueOf(data != null ? data.getPrice() : 0)));
        MeishuFeedLoader.handleNativeAdList(loader, MeishuFeedLoader.getAdList(loader));

    }

    final MeishuFeedLoader loader;

    final LoadAd loadAd;

    final RecyclerAdData adData;
}
