/*
 * Routes ad SDK events for one template splash ad back into its AdVistaSplashLoader. Display
 * events go to the loader's splash listener and are dropped when that listener is null. Load
 * outcomes go to the loader's loadCallBack. onAdLoaded only stores the ad and its eCPM, and
 * success is reported from onResourceReady, so the caller hears of success only once resources are
 * ready.
 */
package unnamed

import android.util.Pair
import com.jiaads.advista.mob.ad.TemplateAd
import com.jiaads.advista.mob.ad.listener.AdListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class TemplateAdListener2(val loader: AdVistaSplashLoader, val loadAd: LoadAd) : AdListener {
    override fun onAdClicked() {
        AdUtils.logWarn("${loader.simpleName}___onAdClicked", loadAd)
        loader.getSplashListener()?.onClick()
    }

    override fun onAdClosed() {
        AdUtils.logWarn("${loader.simpleName}___onAdClosed", loadAd)
        loader.getSplashListener()?.onAdClose()
    }

    override fun onAdExposure() {
        AdUtils.logWarn("${loader.simpleName}___onAdExposure", loadAd)
        loader.getSplashListener()?.onShow()
    }

    override fun onAdExposureFailed(code: Int, message: String) {
        AdUtils.logWarn("${loader.simpleName}___onAdExposureFailed___code=$code,message=$message", loadAd)
        loader.getSplashListener()?.onShowFail("onAdExposureFailed___code=$code,message=$message")
    }

    override fun onAdLoaded(templateAd: TemplateAd?) {
        loader.templateAd = templateAd
        // The eCPM falls back to 0 when the ad or its controller proxy is null.
        loader.ecpm = loader.templateAd?.adControllerProxy?.ecpm ?: 0
        AdUtils.logWarn("${loader.simpleName}___onAdSucceed${
            if (AdDebugConfig.isShowPrice) "___cpm=${loader.ecpm}" + "___" else ""
        }", loadAd)
    }

    override fun onAdSkipped() {
        // Skips are only logged; no listener is called.
        AdUtils.logWarn("${loader.simpleName}___onAdSkipped", loadAd)
    }

    override fun onLoadError(code: Int, message: String) {
        AdUtils.logWarn("${loader.simpleName}___onAdFailed___code=$code,message=$message", loadAd)
        // The error is stored before the callback runs, so the receiver already finds it on the
        // loader.
        loader.adError = AdError(code.toString(), message)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onResourceReady() {
        AdUtils.logWarn("${loader.simpleName}___onResourceReady", loadAd)
        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }

    override fun onShowError(code: Int, message: String) {
        AdUtils.logWarn("${loader.simpleName}___onShowError___code=$code,message=$message", loadAd)
        loader.getSplashListener()?.onShowFail("onShowError___code=$code,message=$message")
    }
}
