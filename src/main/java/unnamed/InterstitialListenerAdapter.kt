package unnamed

import android.util.Pair
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATAdInfo
import com.anythink.interstitial.api.ATInterstitialListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Forwards TopOn interstitial events to TopOnInterstitialAd's listener and load callback.
 */
internal class InterstitialListenerAdapter(
    private val adapter: TopOnInterstitialAd,
    private val loadAd: LoadAd
) : ATInterstitialListener {
    override fun onInterstitialAdLoaded() {
        adapter.mInterstitial?.checkAdStatus()?.let {
            adapter.ecpm = (it.atTopAdInfo?.getEcpm(ATAdConst.CURRENCY.RMB_CENT) ?: 0.0).toInt()
        }
        AdUtils.logWarn("${TopOnInterstitialAd.getSimpleName(adapter)}___onInterstitialAdLoaded", loadAd)
        adapter.loadCallBack(Pair.create(true, adapter))
    }

    override fun onInterstitialAdLoadFail(adError: com.anythink.core.api.AdError?) {
        AdUtils.logWarn("${TopOnInterstitialAd.getSimpleName(adapter)}___onInterstitialAdLoadFail___code=${adError?.code},msg=${adError?.desc}", loadAd)
        adapter.adError = AdError(adError?.code.toString(), adError?.desc)
        adapter.loadCallBack(Pair.create(false, adapter))
    }

    override fun onInterstitialAdShow(atAdInfo: ATAdInfo?) {
        AdUtils.logWarn("${TopOnInterstitialAd.getSimpleName(adapter)}___onInterstitialAdShow", loadAd)
        adapter.getInterstitialListener()?.onShow()
    }

    override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {
        AdUtils.logWarn("${TopOnInterstitialAd.getSimpleName(adapter)}___onInterstitialAdClicked", loadAd)
        adapter.getInterstitialListener()?.onClick()
    }

    override fun onInterstitialAdClose(atAdInfo: ATAdInfo?) {
        AdUtils.logWarn("${TopOnInterstitialAd.getSimpleName(adapter)}___onInterstitialAdClose", loadAd)
        adapter.getInterstitialListener()?.onAdClose()
    }
}
