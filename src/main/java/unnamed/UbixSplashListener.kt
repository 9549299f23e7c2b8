/*
 * Forwards a UBiX splash ad's callbacks to its UBiXSplashAdapter, logging each one against the
 * LoadAd. The load outcome reaches the adapter's load callback: onAdResponseSucceed sends true,
 * and onAdLoadFailed stores the error and then sends false. onAdLoadSucceed only records the
 * price. Show, click, close and skip events go to the splash listener if one is set.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.splash.AdSplashListener
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.splash.UBiXSplashAdListener

class MuBiXSplashListener(private val adapter: UBiXSplashAdapter, private val loadAd: LoadAd?) :
    UBiXSplashAdListener {
    /**
     * A skip is reported to the splash listener as a close, just like onAdClosed.
     */
    override fun onAdSkipped() {
        AdUtils.logWarn("${UBiXSplashAdapter.getSimpleName(adapter)}___onAdSkipped",loadAd)
        adapter.getSplashListener()?.onAdClose()
    }

    override fun onAdLoadSucceed() {
        // A missing ad or price records 0; the Long price is narrowed to Int, so values beyond Int
        // range wrap.
        adapter.setEcpm((adapter.getMuBiXSplashAd()?.price ?: 0L).toInt())
        AdUtils.logWarn("${UBiXSplashAdapter.getSimpleName(adapter)}___onAdLoadSucceed${if (AdDebugConfig.isShowPrice()) "___cpm=${adapter.getEcpm()}___" else ""}",loadAd)
    }

    override fun onAdClicked() {
        AdUtils.logWarn("${UBiXSplashAdapter.getSimpleName(adapter)}___onAdClicked",loadAd)
        adapter.getSplashListener()?.onClick()
    }

    override fun onAdClosed() {
        AdUtils.logWarn("${UBiXSplashAdapter.getSimpleName(adapter)}___onAdClosed",loadAd)
        adapter.getSplashListener()?.onAdClose()
    }

    override fun onAdExposeFailed(error: AdError?) {
        AdUtils.logWarn("${UBiXSplashAdapter.getSimpleName(adapter)}___onAdExposeFailed___code=${error?.errorCode},msg=${error?.errorMessage}",loadAd)
        // A show failure goes only to the splash listener; the load callback is not called.
        adapter.getSplashListener()?.onShowFail("onAdExposeFailed___code=${error?.errorCode},msg=${error?.errorMessage}")
    }

    override fun onAdExposed() {
        AdUtils.logWarn("${UBiXSplashAdapter.getSimpleName(adapter)}___onAdExposed",loadAd)
        adapter.getSplashListener()?.onShow()
    }

    override fun onAdLoadFailed(error: AdError?) {
        AdUtils.logWarn("${UBiXSplashAdapter.getSimpleName(adapter)}___onAdLoadFailed___code=${error?.errorCode},msg=${error?.errorMessage}",loadAd)
        // The name is fully qualified because this file imports the UBiX AdError for the
        // parameter.
        adapter.adError = com.teltalor.sdk.loadAd.model.AdError("${error?.errorCode}", error?.errorMessage)
        adapter.getLoadCallBack()?.invoke(
            Pair.create(
                false,
                adapter
            )
        )
    }

    override fun onAdResponseSucceed() {
        AdUtils.logWarn("${UBiXSplashAdapter.getSimpleName(adapter)}___onAdResponseSucceed",loadAd)
        adapter.getLoadCallBack()?.invoke(
            Pair.create(
                true,
                adapter
            )
        )
    }
}
