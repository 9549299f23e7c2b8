/*
 * Forwards a Stars interstitial's callbacks to its ZcInterstitialAdapter and logs each one against
 * the LoadAd. Load success and failure reach the adapter's load callback as a true or false pair.
 * Exposure, click and close go to the adapter's interstitial listener if one is set.
 */
package unnamed

import android.util.Pair
import com.selvavio.core.bean.StarsAdError
import com.selvavio.sa.api.SAAdInterstitial
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class StarsInterstitialListenerAdapter(private val adapter: ZcInterstitialAdapter, private val loadAd: LoadAd?) : SAAdInterstitial.SAInterstitialListener{
    override fun onAdExposure() {
        AdUtils.logWarn("${ZcInterstitialAdapter.getSimpleName(adapter)}___onAdExposure",loadAd)
        adapter.getInterstitialListener()?.onShow()
    }

    override fun onAdSucceed() {
        // The eCPM is stored before the success callback fires, so the callback can read it; a
        // missing ad records 0.
        adapter.setEcpm(ZcInterstitialAdapter.getInterstitialAd(adapter)?.getECPM() ?: 0)
        AdUtils.logWarn("${ZcInterstitialAdapter.getSimpleName(adapter)}___onAdSucceed${if (AdDebugConfig.isShowPrice()) "___cpm=${adapter.getEcpm()}___" else ""}",loadAd)
        adapter.loadCallBack(
            Pair.create(
                true,
                adapter
            )
        )
    }

    override fun onAdClose() {
        AdUtils.logWarn("${ZcInterstitialAdapter.getSimpleName(adapter)}___onAdClose",loadAd)
        adapter.getInterstitialListener()?.onAdClose()
    }

    override fun onAdClicked() {
        AdUtils.logWarn("${ZcInterstitialAdapter.getSimpleName(adapter)}___onAdClicked",loadAd)
        adapter.getInterstitialListener()?.onClick()
    }

    override fun onAdFailed(error: StarsAdError?) {
        AdUtils.logWarn("${ZcInterstitialAdapter.getSimpleName(adapter)}___onAdFailed___code=${error?.code},message=${error?.msg}",loadAd)
        // The error is stored before the false callback so the receiver can read it; a null code
        // is stored as the text null.
        adapter.adError = AdError("${error?.code}", error?.msg)
        adapter.loadCallBack(
            Pair.create(
                false,
                adapter
            )
        )
    }
}
