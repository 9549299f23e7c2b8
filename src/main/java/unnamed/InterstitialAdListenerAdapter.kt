/*
 * Passes Milavex interstitial SDK events on to a MilavexInterstitialLoader. When an ad is cached,
 * it stores the bid price as the loader's ecpm and reports success through the loader's load
 * callback. A load error stores a converted AdError on the loader and reports failure. Click,
 * show, close and show-error events go to the loader's interstitial listener when one is set, and
 * play-end is ignored.
 */
package unnamed

import android.util.Pair
import com.milavex.sdk.api.AdError
import com.milavex.sdk.api.InterstitialAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

internal class InterstitialAdListenerAdapter(
    private val loader: MilavexInterstitialLoader,
    private val loadAd: LoadAd
) : InterstitialAdListener {
    override fun onInterstitialAdClick() {
        AdUtils.logWarn(loader.simpleName + "___onInterstitialAdClick", loadAd)
        loader.getInterstitialListener()?.onClick()
    }

    override fun onInterstitialAdClosed() {
        AdUtils.logWarn(loader.simpleName + "___onInterstitialAdClosed", loadAd)
        loader.getInterstitialListener()?.onAdClose()
    }

    override fun onInterstitialAdLoadCached() {
        // A null ad or a missing bid price gives ecpm 0. The value is set before the callback
        // runs, so the callback sees the price.
        loader.ecpm = loader.interstitialAd?.bidPrice ?: 0
        AdUtils.logWarn(
            loader.simpleName + "___onRewardAdLoadCached" + if (AdDebugConfig.isShowPrice()) {
                "___cpm=" + loader.ecpm + "___"
            } else {
                ""
            }, loadAd
        )
        // Success is reported only here; onInterstitialAdLoadSuccess just logs.
        loader.getLoadCallBack().invoke(Pair.create(true, loader))
    }

    override fun onInterstitialAdLoadError(error: AdError?) {
        AdUtils.logWarn(loader.simpleName + "___onInterstitialAdLoadError___code=" + error?.errorCode + ",message=" + error?.message, loadAd)
        // A null error makes the code the string "null" and the message null.
        loader.adError = com.teltalor.sdk.loadAd.model.AdError(error?.errorCode.toString(), error?.message)
        loader.getLoadCallBack().invoke(Pair.create(false, loader))
    }

    override fun onInterstitialAdLoadSuccess() {
        AdUtils.logWarn(loader.simpleName + "___onRewardAdLoadSuccess", loadAd)
    }

    override fun onInterstitialAdPlayEnd() {
    }

    override fun onInterstitialAdShow() {
        AdUtils.logWarn(loader.simpleName + "___onInterstitialAdShow", loadAd)
        loader.getInterstitialListener()?.onShow()
    }

    override fun onInterstitialAdShowError(error: AdError?) {
        loader.getInterstitialListener()?.onShowFail("code=" + error?.errorCode + ",message=" + error?.message)
    }
}
