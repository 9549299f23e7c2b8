package unnamed

import android.util.Pair
import com.selvavio.core.bean.StarsAdError
import com.selvavio.sa.api.SAAdSplash
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Bridges splash SDK events to the adapter: load results go to its load callback, display events
 * go to its splash listener.
 */
class SplashAdCallback(
    private val adapter: SAAdSplashAdapter,
    private val loadAd: LoadAd
) : SAAdSplash.SASplashListener {
    override fun onAdFailed(error: StarsAdError?) {
        logWarn(
            "${SAAdSplashAdapter.getSimpleName(adapter)}___onAdFailed___code=${error?.code},message=${error?.msg}",
            loadAd
        )
        // A null error gives the code string "null", because toString on a null Int? returns
        // "null".
        adapter.adError = AdError(error?.code.toString(), error?.msg)
        // Nothing is reported if no load callback is set.
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

    override fun onAdExposure() {
        logWarn("${SAAdSplashAdapter.getSimpleName(adapter)}___onAdExposure", loadAd)
        adapter.getSplashListener()?.onShow()
    }

    override fun onAdClicked() {
        logWarn("${SAAdSplashAdapter.getSimpleName(adapter)}___onAdClicked", loadAd)
        adapter.getSplashListener()?.onClick()
    }

    override fun onAdClose() {
        logWarn("${SAAdSplashAdapter.getSimpleName(adapter)}___onAdClose", loadAd)
        adapter.getSplashListener()?.onAdClose()
    }

    override fun onAdSucceed() {
        // Falls back to 0 when no splash ad is held or it reports no ecpm, so ecpm is set before
        // it is logged and reported.
        adapter.ecpm = SAAdSplashAdapter.getSplashAd(adapter)?.ecpm ?: 0
        logWarn(
            "${SAAdSplashAdapter.getSimpleName(adapter)}___onAdSucceed${if (LogConfig.isShowPrice()) "___cpm=${adapter.ecpm}___" else ""}",
            loadAd
        )
        adapter.loadCallBack?.invoke(Pair.create(true, adapter))
    }
}
