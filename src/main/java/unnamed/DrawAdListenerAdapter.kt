/*
 * Forwards a draw-ad network's callbacks into the loader and its listeners. Load and render
 * failures store an AdError on the loader and report false through its load callback. A successful
 * render reports true, so success is signalled at render time, not at load success. Clicks,
 * exposure and show failures go only to the draw listener, and every callback is logged together
 * with the LoadAd.
 */
package unnamed

import android.util.Pair
import android.view.View
import cn.vlion.ad.inland.base.adapter.VlionBidderSource
import cn.vlion.ad.inland.core.config.VlionAdError
import cn.vlion.ad.inland.core.draw.VlionDrawListener
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class DrawAdListenerAdapter(private val adapter: VlionDrawAdLoader, private val loadAd: LoadAd) : VlionDrawListener {
    override fun onAdClick() {
        AdUtils.logWarn("${adapter.simpleName}___onAdClick",loadAd)
        val listener: AdDrawListener? = adapter.getDrawListener()
        listener?.onClick()
    }

    override fun onAdExposure() {
        AdUtils.logWarn("${adapter.simpleName}___onAdExposure",loadAd)
        adapter.getDrawListener()?.onShow()
    }

    override fun onAdLoadFailure(error: VlionAdError?) {
        AdUtils.logWarn("${adapter.simpleName}___onAdLoadFailure___code=${error?.code},message=${error?.desc}",loadAd)
        // If error is null, both the code and the message become the text "null" through the
        // string templates.
        adapter.adError = (AdError("${error?.code}",error?.desc))
        adapter.getLoadCallBack()?.invoke(Pair.create(false, adapter))
    }

    override fun onAdLoadSuccess(price: Double) {
        AdUtils.logWarn("${adapter.simpleName}___onAdLoadSuccess",loadAd)
        // toInt truncates the price, and the result is added to the loader's current ecpm. For
        // example, ecpm 0 with price 12.7 gives 12, and the view created at render carries this
        // value.
        adapter.setEcpm(adapter.getEcpm()+price.toInt())
        // The untruncated Double price is sent back to the network as the win price, before any
        // render result arrives.
        adapter.vlionDrawAd?.notifyWinPrice(price, VlionBidderSource.OtherReason)
    }

    override fun onAdRenderFailure(error: VlionAdError?) {
        AdUtils.logWarn("${adapter.simpleName}___onAdRenderFailure___code=${error?.code},message=${error?.desc}",loadAd)
        adapter.adError = (AdError("${error?.code}",error?.desc))
        adapter.getLoadCallBack()?.invoke(Pair.create(false, adapter))
    }

    override fun onAdRenderSuccess(view: View?) {
        AdUtils.logWarn("${adapter.simpleName}___onAdRenderSuccess",loadAd)
        // Clearing first keeps the list to the single most recently rendered view, even if render
        // success is reported more than once.
        adapter.nativeAdViews.clear()
        adapter.nativeAdViews.add(NativeAdView(view,adapter.getEcpm()))
        adapter.getLoadCallBack()?.invoke(Pair.create(true, adapter))
    }

    override fun onAdShowFailure(error: VlionAdError?) {
        AdUtils.logWarn("${adapter.simpleName}___onAdShowFailure___code=${error?.code},message=${error?.desc}",loadAd)
        adapter.getDrawListener()?.onShowFail("onAdShowFailure___code=${error?.code},message=${error?.desc}")
    }
}
