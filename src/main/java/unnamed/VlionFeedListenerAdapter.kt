/*
 * Relays a feed-ad SDK's callbacks to VlionFeedAdWrapper. Loading has two stages: onAdLoadSuccess
 * adds the price to ecpm and sends a win notice, then onAdRenderSuccess stores the rendered view,
 * rebuilds nativeAdViews with one NativeAdView carrying that ecpm, and reports true. A load or
 * render failure sets adError and reports false. Click, close, exposure and show-failure events go
 * to the feed listener along with the stored feedView.
 */
package unnamed

import android.util.Pair
import android.view.View
import cn.vlion.ad.inland.base.adapter.VlionBidderSource
import cn.vlion.ad.inland.core.config.VlionAdError
import cn.vlion.ad.inland.core.feed.VlionFeedListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class VlionFeedListenerAdapter(private val loader: VlionFeedAdWrapper, private val loadAd: LoadAd) : VlionFeedListener {
    override fun onAdClick() {
        AdUtils.logWarn("${loader.simpleName}___onAdClick", this.loadAd)
        loader.getFeedListener()?.onClick(loader.feedView)

    }

    override fun onAdClose() {
        AdUtils.logWarn("${loader.simpleName}___onAdClose", this.loadAd)
        loader.getFeedListener()?.onAdClose(loader.feedView)
    }

    override fun onAdExposure() {
        AdUtils.logWarn("${loader.simpleName}___onAdExposure", this.loadAd)
        loader.getFeedListener()?.onADShow(loader.feedView)
    }

    override fun onAdLoadFailure(error: VlionAdError?) {
        AdUtils.logWarn("${loader.simpleName}___onAdLoadFailure___code=${error?.code},message=${error?.desc}", this.loadAd)
        loader.adError = AdError(error?.code.toString(), error?.desc)
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onAdLoadSuccess(price: Double) {
        AdUtils.logWarn("${loader.simpleName}___onAdLoadSuccess", this.loadAd)
        // The price is added to the existing ecpm after being truncated toward zero to an Int, so
        // 12.9 adds 12.
        loader.ecpm += price.toInt()


        // Right after loading, the SDK is told the ad won at its own price, with
        // VlionBidderSource.OtherReason.
        loader.vlionFeedAd?.notifyWinPrice(price, VlionBidderSource.OtherReason)
    }

    override fun onAdRenderFailure(error: VlionAdError?) {
        AdUtils.logWarn("${loader.simpleName}___onAdRenderFailure___code=${error?.code},message=${error?.desc}", this.loadAd)
        loader.adError = AdError(error?.code.toString(), error?.desc)
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onAdRenderSuccess(view: View?) {
        AdUtils.logWarn("${loader.simpleName}___onAdRenderSuccess", this.loadAd)
        // Clearing first keeps the list at exactly one entry, even if render success is reported
        // more than once.
        loader.nativeAdViews.clear()

        loader.feedView = view
        loader.nativeAdViews.add(NativeAdView(loader.feedView, loader.ecpm))

        loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
    }

    override fun onAdShowFailure(error: VlionAdError?) {
        AdUtils.logWarn("${loader.simpleName}___onAdShowFailure___code=${error?.code},message=${error?.desc}", this.loadAd)
        loader.getFeedListener()?.onShowFail("onAdShowFailure___code=${error?.code},message=${error?.desc}")
    }
}
