/*
 * Adapts AdVista ad listener events into callbacks on the owning AdVistaInterstitialAd, logging
 * each event with the LoadAd. Loading reports through the owner's loadCallBack. onLoadError stores
 * an AdError and sends false with the owner, and onResourceReady sends true. onAdLoaded only
 * records the ad and its eCPM without notifying. Display events are forwarded to the owner's
 * interstitial listener when one is set.
 */
package unnamed

import android.util.Pair

import com.jiaads.advista.mob.ad.TemplateAd
import com.jiaads.advista.mob.ad.listener.AdListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 广告加载的回调接口
 *
 */
class AdVistaInterstitialAdListener(
    private val outer: AdVistaInterstitialAd,
    private val loadAd: LoadAd
) : AdListener {

    /**
     * Stores the ad and its eCPM but does not call loadCallBack, so a caller learns of success
     * only when onResourceReady fires.
     */
    override fun onAdLoaded(templateAd: TemplateAd?) {
        outer.mTemplateAd = templateAd

        // A null ad, proxy or eCPM leaves ecpm at 0.
        outer.ecpm = outer.mTemplateAd?.adControllerProxy?.getECPM() ?: 0

        // The price suffix is added only when AdDebugConfig.isShowPrice() is true.
        AdUtils.logWarn(outer.simpleName + "___onAdSucceed" + if (AdDebugConfig.isShowPrice()) "___cpm=${outer.ecpm}___" else "", loadAd)


    }

    override fun onLoadError(errorCode: Int, message: String?) {
        AdUtils.logWarn(outer.simpleName + "___onAdFailed___code=$errorCode,message=$message", loadAd)
        outer.adError = AdError(errorCode.toString(), message)

        outer.loadCallBack?.invoke(Pair.create(false, outer))
    }

    override fun onAdClicked() {
        AdUtils.logWarn(outer.simpleName + "___onAdClicked", loadAd)
        outer.getInterstitialListener()?.onClick()
    }

    override fun onAdClosed() {

        AdUtils.logWarn(outer.simpleName + "___onAdClosed", loadAd)
        outer.getInterstitialListener()?.onAdClose()
    }

    override fun onAdExposure() {

        AdUtils.logWarn(outer.simpleName + "___onAdExposure", loadAd)

        outer.getInterstitialListener()?.onShow()
    }

    override fun onAdExposureFailed(errorCode: Int, message: String?) {

        AdUtils.logWarn(outer.simpleName + "___onAdExposureFailed___code=$errorCode,message=$message", loadAd)

        outer.getInterstitialListener()?.onShowFail("onAdExposureFailed___code=$errorCode,message=$message")
    }

    /**
     * A skip reaches the listener as a close, the same as onAdClosed.
     */
    override fun onAdSkipped() {

        AdUtils.logWarn(outer.simpleName + "___onAdSkipped", loadAd)
        outer.getInterstitialListener()?.onAdClose()
    }

    override fun onShowError(errorCode: Int, message: String?) {

        AdUtils.logWarn(outer.simpleName + "___onShowError___code=$errorCode,message=$message", loadAd)
        outer.getInterstitialListener()?.onShowFail("onShowError___code=$errorCode,message=$message")
    }

    override fun onResourceReady() {

        AdUtils.logWarn(outer.simpleName + "___onResourceReady", loadAd)
        outer.loadCallBack?.invoke(Pair.create(true, outer))
    }

}
