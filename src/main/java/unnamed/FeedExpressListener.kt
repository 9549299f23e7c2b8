package unnamed

import android.view.View
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAd
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * The events of one YouT express feed ad: each render outcome adds one entry to the loader's views (an empty one
 * on failure) and hands the list on; show and click go to the feed listener.
 */
class FeedExpressListener(
    private val feedAd: AllianceFeedAd,
    private val loadAd: LoadAd,
    private val ad: SAExpressFeedAd
) : SAExpressFeedAdInteractionListener {
    private var view: View? = null

    override fun onRenderSuccess(view: View?) {
        AdUtils.logWarn("${feedAd.simpleName}___onRenderSuccess", loadAd)
        this.view = view
        feedAd.nativeAdViews.add(NativeAdView(view, ad.ecpm?.toIntOrNull() ?: 0))
        feedAd.handleNativeAdList(feedAd.adNativeList)
    }

    override fun onRenderFail(code: Int, message: String?) {
        AdUtils.logWarn("${feedAd.simpleName}___onRenderFail___code=$code,message=$message", loadAd)
        feedAd.nativeAdViews.add(NativeAdView())
        feedAd.handleNativeAdList(feedAd.adNativeList)
    }

    override fun onAdShow() {
        AdUtils.logWarn("${feedAd.simpleName}___onAdShow", loadAd)
        feedAd.getFeedListener()?.onADShow(view)
    }

    override fun onAdClick() {
        AdUtils.logWarn("${feedAd.simpleName}___onAdClick", loadAd)
        feedAd.getFeedListener()?.onClick(view)
    }
}
