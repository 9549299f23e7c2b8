package unnamed

import android.util.Pair
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.comm.util.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Bridges GDT banner callbacks onto the adapter: the load result goes through its load callback, while exposure,
 * click and close go to the banner listener.
 */
class GdtBannerListener(private val adapter: GdtBannerAd, private val loadAd: LoadAd) : UnifiedBannerADListener {
    override fun onNoAD(adError: AdError?) {
        AdUtils.logWarn("${adapter.simpleName}___onNoAD__errorCode=${adError?.errorCode}__errorMsg=${adError?.errorMsg}", loadAd)
        adapter.adError = com.teltalor.sdk.loadAd.model.AdError(adError?.errorCode.toString(), adError?.errorMsg)
        adapter.isLoadSuccess = false
        adapter.getLoadCallBack().invoke(Pair.create(false, adapter))
    }

    override fun onADReceive() {
        // With bindingType 3, a missing or zero SDK ecpm falls back to the configured targetPrice.
        val price = adapter.mUnifiedBannerAd?.ecpm ?: 0
        adapter.ecpm = if (price > 0) price else if (adapter.adLoad?.bindingType == 3) adapter.adLoad?.targetPrice ?: 0 else 0
        AdUtils.logWarn("${adapter.simpleName}___onADReceive${if (AdDebugConfig.isShowPrice) "___cpm=${adapter.ecpm}___" else ""}", loadAd)
        adapter.isLoadSuccess = true
        adapter.getLoadCallBack().invoke(Pair.create(true, adapter))
    }

    override fun onADExposure() {
        AdUtils.logWarn("${adapter.simpleName}___onADExposure", loadAd)
        adapter.getBannerListener()?.onShow()
    }

    override fun onADClosed() {
        AdUtils.logWarn("${adapter.simpleName}___onADClosed", loadAd)
        adapter.getBannerListener()?.onAdClose()
    }

    override fun onADClicked() {
        AdUtils.logWarn("${adapter.simpleName}___onADClicked", loadAd)
        adapter.getBannerListener()?.onClick()
    }

    override fun onADLeftApplication() {
        AdUtils.logWarn("${adapter.simpleName}___onADLeftApplication", loadAd)
    }
}
