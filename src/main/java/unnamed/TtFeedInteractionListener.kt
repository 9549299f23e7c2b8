/*
 * Forwards click and show events for one CSJ express feed ad to the loader's feed listener,
 * passing the ad's express view. Each render result, success or failure, appends one NativeAdView
 * to the loader's nativeAdViews. It then calls checkExpressRenderResult with adNativeList, so the
 * list grows by one for each render result.
 */
package unnamed

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener
import com.teltalor.sdk.loadAd.model.NativeAdView
import unnamed.AdUtils.logWarn

class TtFeedInteractionListener(
    private val feedAdLoader: CsjFeedAdLoader,
    private val ad: TTNativeExpressAd
) : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(p0: View, p1: Int) {
        logWarn(feedAdLoader.simpleName + "___onAdClicked___onAdShow", feedAdLoader.adLoad)

        feedAdLoader.getFeedListener()?.onClick(ad.expressAdView)
    }

    override fun onAdShow(p0: View, p1: Int) {
        logWarn(feedAdLoader.simpleName + "___onRenderFail___onAdShow", feedAdLoader.adLoad)
        feedAdLoader.getFeedListener()?.onADShow(ad.expressAdView)

    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        logWarn(
            feedAdLoader.simpleName + "___onRenderFail___code=" + code + ",message=" + msg,
            feedAdLoader.adLoad
        )
        // An empty NativeAdView is added so that the list still grows by one for this failed
        // render.
        feedAdLoader.nativeAdViews.add(NativeAdView())
        feedAdLoader.checkExpressRenderResult(feedAdLoader.adNativeList)
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        logWarn(feedAdLoader.simpleName + "___onRenderSuccess", feedAdLoader.adLoad)
        feedAdLoader.nativeAdViews.add(NativeAdView(ad.expressAdView,0))

        feedAdLoader.checkExpressRenderResult(feedAdLoader.adNativeList)
    }
}
