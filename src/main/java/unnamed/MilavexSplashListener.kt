/*
 * Adapts Milavex splash callbacks onto a SplashAdLoader2 and logs each event under the loader's
 * simpleName. Load results reach the loader's loadCallBack as a Pair. The flag is false on
 * onSplashAdLoadFail, after the SDK error is copied into adError, and true on onAdCacheSuccess,
 * after ecpm is taken from the splash ad's bidPrice. Show, click, close and show-error events go
 * to the splash listener when one is set. onAdLoadSuccess only logs, so success is reported only
 * once the ad is cached.
 */
package unnamed

import android.util.Pair
import com.milavex.sdk.api.AdError
import com.milavex.sdk.api.SplashAdListener
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn

class MilavexSplashListener(
    private val splashAdLoader: SplashAdLoader2,
    private val loadAd: LoadAd
) : SplashAdListener {

    override fun onSplashAdClick() {
        logWarn(splashAdLoader.simpleName + "___onSplashAdClick", loadAd)
        splashAdLoader.getSplashListener()?.onClick()
    }

    override fun onSplashAdClose(isGoMain : Boolean) {
        logWarn(splashAdLoader.simpleName + "___onSplashAdClose", loadAd)
        splashAdLoader.getSplashListener()?.onAdClose()
    }

    override fun onSplashAdLoadFail(adError: AdError?) {
        logWarn(
            splashAdLoader.simpleName + "___onSplashLoadFail___code=" + adError?.errorCode + ",message=" + adError?.message,
            loadAd
        )
        // When the SDK error is null, the code becomes the string "null", because toString is
        // called on a nullable Int.
        splashAdLoader.adError = com.teltalor.sdk.loadAd.model.AdError(adError?.errorCode.toString(), adError?.message)

        splashAdLoader.loadCallBack?.invoke(Pair.create(false, splashAdLoader))


    }

    override fun onSplashAdShow() {
        logWarn(splashAdLoader.simpleName + "___onSplashAdShow", loadAd)
        splashAdLoader.getSplashListener()?.onShow()
    }

    override fun onSplashAdShowError(p0: AdError?) {
        logWarn(
            splashAdLoader.simpleName + "___onSplashAdShowError___code=" + p0?.errorCode + " msg=" + p0?.message,
            loadAd
        )
        splashAdLoader.getSplashListener()?.onShowFail("code=" + p0?.errorCode + " msg=" + p0?.message)
    }

    override fun onAdCacheSuccess() {
        splashAdLoader.apply {
            ecpm = SplashAdLoader2.getSplashAd(this)?.bidPrice ?: 0
            logWarn(
                this.simpleName + "___onAdCacheSuccess" +if(AdDebugConfig.isShowPrice()) "___cpm="+ecpm+"___" else "",
                loadAd
            )
            loadCallBack?.invoke(
                Pair.create(
                    true,
                    splashAdLoader
                )
            )
        }
    }

    override fun onAdLoadSuccess() {
        logWarn(splashAdLoader.simpleName + "___onAdLoadSuccess", loadAd)
    }
}
