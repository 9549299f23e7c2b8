/*
 * Forwards SAAdSplash splash events to an SAAdSplashAdapter. Load failure records adError and
 * invokes the adapter's load callback with false. Success stores the ad's eCPM first and then
 * invokes the callback with true. Exposure, click and close are logged and passed on to the
 * adapter's splash listener only when one is set.
 */
package unnamed

import android.util.Pair
import com.selvavio.core.bean.StarsAdError
import com.selvavio.sa.api.SAAdSplash
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SplashAdCallback(
    private val adapter: SAAdSplashAdapter,
    private val loadAd: LoadAd
) : SAAdSplash.SASplashListener {
    override fun onAdFailed(error: StarsAdError?) {
        AdUtils.logWarn(
            "${adapter.simpleName}___onAdFailed___code=${error?.code},message=${error?.msg}",
            loadAd
        )
        adapter.adError = AdError(error?.code.toString(), error?.msg)
        adapter.getLoadCallBack().invoke(Pair.create(false, adapter))
    }

    override fun onAdExposure() {
        AdUtils.logWarn("${adapter.simpleName}___onAdExposure", loadAd)
        adapter.getSplashListener()?.onShow()
    }

    override fun onAdClicked() {
        AdUtils.logWarn("${adapter.simpleName}___onAdClicked", loadAd)
        adapter.getSplashListener()?.onClick()
    }

    override fun onAdClose() {
        AdUtils.logWarn("${adapter.simpleName}___onAdClose", loadAd)
        adapter.getSplashListener()?.onAdClose()
    }

    override fun onAdSucceed() {
        // The eCPM is set before the callback so the receiver of the true result sees the price.
        // With no splash ad, it is 0.
        adapter.ecpm = adapter.mSplashAd?.getECPM() ?: 0
        AdUtils.logWarn(
            "${adapter.simpleName}___onAdSucceed${if (AdDebugConfig.isShowPrice()) "___cpm=${adapter.ecpm}___" else ""}",
            loadAd
        )
        adapter.getLoadCallBack().invoke(Pair.create(true, adapter))
    }
}
