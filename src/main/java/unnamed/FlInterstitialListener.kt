/*
 * Forwards FL interstitial SDK events to a FunLinkInterstitialAd. Click, close and display events
 * go to the ad's interstitial listener. Failure records adError and readiness records ecpm, and
 * each then reports false or true through the load callback.
 */
package unnamed

import android.util.Pair
import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.base.interfaces.AdViewInterstitialListener
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class FlInterstitialListener(
    private val ad: FunLinkInterstitialAd,
    private val loadAd: LoadAd
) : AdViewInterstitialListener {
    override fun onAdClick(adId: String?) {
        AdUtils.logWarn(ad.simpleName + "___onAdClick", loadAd)
        ad.getInterstitialListener()?.onClick()
    }

    override fun onAdClosed() {
        AdUtils.logWarn(ad.simpleName + "___onAdClosed", loadAd)
        ad.getInterstitialListener()?.onAdClose()
    }

    override fun onAdDisplay() {
        AdUtils.logWarn(ad.simpleName + "___onAdDisplay", loadAd)
        ad.getInterstitialListener()?.onShow()
    }

    override fun onAdFailed(error: FLError?) {
        AdUtils.logWarn(ad.simpleName + "___onAdFailed___code=" + error?.code + ",message=" + error?.msg, loadAd)
        ad.adError = AdError(error?.code.toString(), error?.msg)
        // loadCallBack() returns a nullable function, so when it returns null the failure is
        // logged but not reported.
        ad.loadCallBack()?.invoke(Pair.create(false, ad) as Pair<Boolean, BaseAdController>)
    }

    override fun onAdReady() {
        // ecpm is 0 when there is no interstitial instance or its ecpm is null.
        ad.ecpm = ad.mflInterstitial?.ecpm ?: 0
        AdUtils.logWarn(ad.simpleName + "___onAdReady" + if (AdDebugConfig.isShowPrice) "___cpm=" + ad.ecpm + "___" else "", loadAd)
        ad.loadCallBack()?.invoke(Pair.create(true, ad) as Pair<Boolean, BaseAdController>)
    }

}
