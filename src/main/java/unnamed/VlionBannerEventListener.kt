package unnamed

import android.util.Pair
import cn.vlion.ad.inland.base.adapter.VlionBidderSource
import cn.vlion.ad.inland.core.banner.VlionBannerListener
import cn.vlion.ad.inland.core.config.VlionAdError
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Forwards Vlion banner events to the loader's banner listener and load callback.
 */
class VlionBannerEventListener(private val loader: VlionBannerLoader, private val loadAd: LoadAd?) : VlionBannerListener {
    override fun onAdLoadSuccess(price: Double) {
        loader.setEcpm(price.toInt())
        AdUtils.logWarn("${VlionBannerLoader.getSimpleName(loader)}___onAdLoadSuccess${if (AdDebugConfig.isShowPrice()) "___cpm=${loader.getEcpm()}___" else ""}", loadAd)
        VlionBannerLoader.getVlionBannerAd(loader)?.notifyWinPrice(price, VlionBidderSource.OtherReason)
    }

    override fun onAdLoadFailure(error: VlionAdError?) {
        AdUtils.logWarn("${VlionBannerLoader.getSimpleName(loader)}___onAdLoadFailure___code=${error?.code},message=${error?.desc}", loadAd)
        loader.adError = AdError("${error?.code}", error?.desc)
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onAdRenderSuccess() {
        AdUtils.logWarn("${VlionBannerLoader.getSimpleName(loader)}___onAdRenderSuccess", loadAd)
        loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
    }

    override fun onAdRenderFailure(error: VlionAdError?) {
        AdUtils.logWarn("${VlionBannerLoader.getSimpleName(loader)}___onAdRenderFailure___code=${error?.code},message=${error?.desc}", loadAd)
        loader.adError = AdError("${error?.code}", error?.desc)
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onAdExposure() {
        AdUtils.logWarn("${VlionBannerLoader.getSimpleName(loader)}___onAdExposure", loadAd)
        loader.getBannerListener()?.onShow()
    }

    override fun onAdClick() {
        AdUtils.logWarn("${VlionBannerLoader.getSimpleName(loader)}___onAdClick", loadAd)
        loader.getBannerListener()?.onClick()
    }

    override fun onAdClose() {
        AdUtils.logWarn("${VlionBannerLoader.getSimpleName(loader)}___onAdClose", loadAd)
        loader.getBannerListener()?.onAdClose()
    }

    override fun onAdShowFailure(error: VlionAdError?) {
        AdUtils.logWarn("${VlionBannerLoader.getSimpleName(loader)}___onAdShowFailure___code=${error?.code},message=${error?.desc}", loadAd)
        loader.getBannerListener()?.onShowFail("onAdShowFailure___code=${error?.code},message=${error?.desc}")
    }
}
