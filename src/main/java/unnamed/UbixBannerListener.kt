/*
 * Bridges UBiX banner callbacks to the wrapper. Interaction events are logged and then passed to
 * the wrapper's banner listener. Load results first set the wrapper's error or price and then fire
 * its load callback with false or true. An expose failure is routed to onShowFail rather than to
 * the load callback.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.banner.UBiXBannerAdListener

class UbixBannerListener(
    private val wrapper: UBiXBannerLoader,
    private val loadAd: LoadAd
) : UBiXBannerAdListener {

    override fun onAdClicked() {
        AdUtils.logWarn("${wrapper.simpleName}___onAdClicked",loadAd)
        wrapper.getBannerListener()?.onClick()
    }

    override fun onAdClosed() {
        AdUtils.logWarn("${wrapper.simpleName}___onAdClosed",loadAd)
        wrapper.getBannerListener()?.onAdClose()
    }

    override fun onAdExposeFailed(adError: AdError?) {
        AdUtils.logWarn("${wrapper.simpleName}___onAdExposeFailed___code=${adError?.errorCode},msg=${adError?.errorMessage}",loadAd)
        wrapper.getBannerListener()?.onShowFail("onAdExposeFailed___code=${adError?.errorCode},msg=${adError?.errorMessage}")

    }

    override fun onAdExposed() {
        AdUtils.logWarn("${wrapper.simpleName}___onAdExposed",loadAd)
        wrapper.getBannerListener()?.onShow()
    }

    override fun onAdLoadFailed(adError: AdError?) {
        AdUtils.logWarn("${wrapper.simpleName}___onAdLoadFailed___code=${adError?.errorCode},msg=${adError?.errorMessage}",loadAd)
        // Converts the SDK error into the shared AdError type. When adError is null, the code
        // becomes the string "null" and the message is null.
        wrapper.adError = com.teltalor.sdk.loadAd.model.AdError(adError?.errorCode.toString(), adError?.errorMessage)
        wrapper.loadCallBack?.invoke(Pair.create(false,wrapper))
    }

    override fun onAdLoadSucceed() {
        AdUtils.logWarn("${wrapper.simpleName}___onAdLoadSucceed",loadAd)
        // The price is stored before the callback fires, so the receiver sees it. It falls back to
        // 0 when the manager ad or its price is null.
        wrapper.ecpm = wrapper.getUBiXBannerManagerAd()?.price?.toInt() ?: 0
        wrapper.loadCallBack?.invoke(Pair.create(true,wrapper))
    }
}
