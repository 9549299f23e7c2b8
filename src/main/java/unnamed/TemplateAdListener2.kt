package unnamed

import android.util.Pair
import com.jiaads.advista.mob.ad.TemplateAd
import com.jiaads.advista.mob.ad.listener.AdListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Forwards splash ad events to the loader. Loading is only reported as successful once resources
 * are ready, not when the ad is loaded.
 */
class TemplateAdListener2(val loader: AdVistaSplashLoader, val loadAd: LoadAd) : AdListener {
    override fun onAdClicked() {
        "${loader.simpleName}___onAdClicked".logs(loadAd)
        loader.splashListener?.onClick()
    }

    override fun onAdClosed() {
        "${loader.simpleName}___onAdClosed".logs(loadAd)
        loader.splashListener?.onAdClose()
    }

    override fun onAdExposure() {
        "${loader.simpleName}___onAdExposure".logs(loadAd)
        loader.splashListener?.onShow()
    }

    override fun onAdExposureFailed(code: Int, message: String) {
        "${loader.simpleName}___onAdExposureFailed___code=$code,message=$message".logs(loadAd)
        loader.splashListener?.onShowFail("onAdExposureFailed___code=$code,message=$message")
    }

    /**
     * The ad is stored without notifying loadCallBack. The ecpm falls back to 0 when the
     * controller proxy is missing.
     */
    override fun onAdLoaded(templateAd: TemplateAd?) {
        loader.templateAd = templateAd
        loader.ecpm = loader.templateAd?.adControllerProxy?.ecpm ?: 0
        "${loader.simpleName}___onAdSucceed${
            if (AdDebugConfig.isShowPrice) "___cpm=${loader.ecpm}" + "___" else ""
        }".logs(loadAd)
    }

    override fun onAdSkipped() {
        "${loader.simpleName}___onAdSkipped".logs(loadAd)
    }

    override fun onLoadError(code: Int, message: String) {
        "${loader.simpleName}___onAdFailed___code=$code,message=$message".logs(loadAd)
        loader.adError = AdError(code.toString(), message)
        // adError is set before the callback, so the receiver can read it.
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onResourceReady() {
        "${loader.simpleName}___onResourceReady".logs(loadAd)
        // This is the only place success is reported. A load that never reaches resource-ready
        // never calls back with true.
        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }

    override fun onShowError(code: Int, message: String) {
        "${loader.simpleName}___onShowError___code=$code,message=$message".logs(loadAd)
        loader.splashListener?.onShowFail("onShowError___code=$code,message=$message")
    }
}
