/*
 * Relays the interaction callbacks of a PtgNativeExpressAd banner to the loader's
 * AdBannerListener, logging each event with the LoadAd. Clicks, dismissals, shows and render
 * failures go to that listener when it is present. A successful render instead completes the load
 * by passing true and the loader to the loader's load callback.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd
import com.tuoxin.adsdk.lib.model.AdError

class BannerInteractionListener(
    private val loader: MiPaiBannerLoader,
    private val loadAd: LoadAd
): PtgNativeExpressAd.AdInteractionListener {
    override fun onAdClicked() {
        AdUtils.logWarn("${loader.getSimpleName()}___onAdClicked", loadAd)
        loader.getBannerListener()?.onClick()
    }

    override fun onAdDismiss() {
        AdUtils.logWarn("${loader.getSimpleName()}___onAdDismiss", loadAd)
        loader.getBannerListener()?.onAdClose()
    }

    override fun onAdShow() {
        AdUtils.logWarn("${loader.getSimpleName()}___onAdShow", loadAd)
        loader.getBannerListener()?.onShow()
    }

    override fun onRenderFail(error: AdError?) {
        // A null error still produces a message, with null interpolated for the code and the text.
        AdUtils.logWarn("${loader.getSimpleName()}___onRenderError___code=${error?.errorCode},message=${error?.message}", loadAd)
        loader.getBannerListener()?.onShowFail("广告渲染失败:code=${error?.errorCode},message=${error?.message}")
    }

    override fun onRenderSuccess(view: View?) {
        AdUtils.logWarn("${loader.getSimpleName()}___onRenderSuccess", loadAd)
        loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
    }
}
