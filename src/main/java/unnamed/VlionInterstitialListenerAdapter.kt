/*
 * Forwards a Vlion interstitial's callbacks to its VlionInterstitialAdapter and logs each one
 * against the LoadAd. Loading counts as finished only after rendering: onAdRenderSuccess sends a
 * true pair to the load callback, while a load or render failure stores the error and sends false.
 * onAdLoadSuccess records the price and reports it back to the ad as its win price. Exposure,
 * click, close and show failure go to the interstitial listener if one is set.
 */
package unnamed

import android.util.Pair
import cn.vlion.ad.inland.base.adapter.VlionBidderSource
import cn.vlion.ad.inland.core.config.VlionAdError
import cn.vlion.ad.inland.core.interstitial.VlionInterstitialListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class VlionInterstitialListenerAdapter(private val adapter: VlionInterstitialAdapter,private val loadAd: LoadAd?) : VlionInterstitialListener {
    override fun onAdExposure() {
        AdUtils.logWarn("${VlionInterstitialAdapter.getSimpleName(adapter)}___onAdExposure",loadAd)
        adapter.getInterstitialListener()?.onShow()
    }

    override fun onAdClick() {
        AdUtils.logWarn("${VlionInterstitialAdapter.getSimpleName(adapter)}___onAdClick",loadAd)
        adapter.getInterstitialListener()?.onClick()
    }

    override fun onAdClose() {
        AdUtils.logWarn("${VlionInterstitialAdapter.getSimpleName(adapter)}___onAdClose",loadAd)
        adapter.getInterstitialListener()?.onAdClose()
    }

    override fun onAdLoadSuccess(p0: Double) {
        // The Double price is truncated, so 12.8 is stored as 12.
        adapter.setEcpm(p0.toInt())
        AdUtils.logWarn("${VlionInterstitialAdapter.getSimpleName(adapter)}___onAdLoadSuccess${if (AdDebugConfig.isShowPrice()) "___cpm=${adapter.getEcpm()}___" else ""}",loadAd)
        // The load price itself is returned as the win price, with OtherReason as the bidder
        // source.
        VlionInterstitialAdapter.getInterstitialAd(adapter)?.notifyWinPrice(p0, VlionBidderSource.OtherReason)
    }

    override fun onAdLoadFailure(error: VlionAdError?) {
        AdUtils.logWarn("${VlionInterstitialAdapter.getSimpleName(adapter)}___onAdLoadFailure___code=${error?.code},message=${error?.desc}",loadAd)
        // A null code or description is stored as the text null in the error.
        adapter.adError = AdError("${error?.code}", error?.desc)
        adapter.getLoadCallBack()?.invoke(
            Pair.create(
                false,
                adapter
            )
        )
    }

    override fun onAdShowFailure(error: VlionAdError?) {
        AdUtils.logWarn("${VlionInterstitialAdapter.getSimpleName(adapter)}___onAdShowFailure___code=${error?.code},message=${error?.desc}",loadAd)
        adapter.getInterstitialListener()?.onShowFail("onAdShowFailure___code=${error?.code},message=${error?.desc}")
    }

    /**
     * A render failure is reported the same way as a load failure.
     */
    override fun onAdRenderFailure(error: VlionAdError?) {
        AdUtils.logWarn("${VlionInterstitialAdapter.getSimpleName(adapter)}___onAdRenderFailure___code=${error?.code},message=${error?.desc}",loadAd)
        adapter.adError = AdError("${error?.code}", error?.desc)
        adapter.getLoadCallBack()?.invoke(
            Pair.create(
                false,
                adapter
            )
        )
    }

    override fun onAdRenderSuccess() {
        AdUtils.logWarn("${VlionInterstitialAdapter.getSimpleName(adapter)}___onAdRenderSuccess",loadAd)
        adapter.getLoadCallBack()?.invoke(
            Pair.create(
                true,
                adapter
            )
        )
    }
}
