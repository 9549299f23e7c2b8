package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.interstitial.UBiXInterstitialAdListener

/**
 * Load results go to the adapter's load callback. Display events go to its interstitial listener,
 * if one is set.
 */
class UbixInterstitialLoadListener(
    private val adapter: UbixInterstitialAd,
    private val loadAd: LoadAd
) : UBiXInterstitialAdListener {

    override fun onAdLoadSucceed() {
        adapter.ecpm = adapter.mInterstitialManagerAd?.price?.toInt() ?: 0
        AdUtils.logWarn("${adapter.simpleName}___onAdLoadSucceed${if (AdDebugConfig.isShowPrice()) "___cpm=${adapter.ecpm}___" else ""}", loadAd)
        adapter.mLoadCallBack.invoke(Pair.create(true, adapter))
    }

    override fun onAdLoadFailed(adError: AdError?) {
        AdUtils.logWarn("${adapter.simpleName}___onAdLoadFailed___code=${adError?.errorCode},msg=${adError?.errorMessage}", loadAd)
        adapter.adError = com.teltalor.sdk.loadAd.model.AdError(adError?.errorCode.toString(), adError?.errorMessage)
        adapter.mLoadCallBack.invoke(Pair.create(false, adapter))
    }

    override fun onAdExposed() {
        AdUtils.logWarn("${adapter.simpleName}___onAdExposed", loadAd)
        adapter.getInterstitialListener()?.onShow()
    }

    override fun onAdExposeFailed(adError: AdError?) {
        AdUtils.logWarn("${adapter.simpleName}___onAdExposeFailed___code=${adError?.errorCode},msg=${adError?.errorMessage}", loadAd)
        adapter.getInterstitialListener()?.onShowFail("onAdExposeFailed___code=${adError?.errorCode},msg=${adError?.errorMessage}")
    }

    override fun onAdClicked() {
        AdUtils.logWarn("${adapter.simpleName}___onAdClicked", loadAd)
        adapter.getInterstitialListener()?.onClick()
    }

    override fun onAdClosed() {
        AdUtils.logWarn("${adapter.simpleName}___onAdClosed", loadAd)
        adapter.getInterstitialListener()?.onAdClose()
    }
}
