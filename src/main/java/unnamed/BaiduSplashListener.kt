/*
 * Bridges Baidu splash-ad callbacks onto a BdSplashLoader, and every callback logs the loader's
 * simpleName plus an event tag against the LoadAd. The load outcome goes through the loader's load
 * callback as a Pair of success flag and loader. It is true only after the creative is cached and
 * ecpm is set, and false after onAdFailed records an AdError. Present, click and dismiss events go
 * to the loader's splash listener when one is set, and the other callbacks only log.
 */
package unnamed

import android.util.Pair
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn

class BaiduSplashListener(private val bdSplashLoader: BdSplashLoader, private val loadAd: LoadAd) :
    SplashInteractionListener {

    override fun onADLoaded() {
        logWarn(bdSplashLoader.simpleName + "___onADLoaded", loadAd)
    }

    override fun onAdCacheSuccess() {
        bdSplashLoader.apply {
            bdSplashLoader.mBdSplashAd?.getECPMLevel()
            // ecpm is set before the success callback below so that whoever receives the Pair can
            // read the price; a null or empty level gives 0, and a level of "35" gives 35.
            bdSplashLoader.ecpm =
                if (bdSplashLoader.mBdSplashAd?.ecpmLevel.isNullOrEmpty()) 0
                else (bdSplashLoader.mBdSplashAd?.ecpmLevel ?: "0").toInt()
            logWarn(
                this.simpleName + "___onAdCacheSuccess" +if(AdDebugConfig.isShowPrice) "___cpm="+ecpm+"___" else "",
                loadAd
            )
            this.getLoadCallBack()?.invoke(
                Pair.create(
                    true,
                    this
                )
            )
        }
    }

    override fun onAdCacheFailed() {
        logWarn(bdSplashLoader.simpleName + "___onAdCacheFailed", loadAd)

    }

    override fun onAdPresent() {
        logWarn(bdSplashLoader.simpleName + "___onAdPresent", loadAd)
        bdSplashLoader.getSplashListener()?.onShow()
    }

    override fun onAdClick() {
        logWarn(bdSplashLoader.simpleName + "___onAdClick", loadAd)
        bdSplashLoader.getSplashListener()?.onClick()
    }

    override fun onAdDismissed() {
        logWarn(bdSplashLoader.simpleName + "___onAdDismissed", loadAd)
        bdSplashLoader.getSplashListener()?.onAdClose()

    }

    override fun onAdFailed(p0: String?) {
        logWarn(bdSplashLoader.simpleName + "___onAdFailed___error=" + p0, loadAd)
        bdSplashLoader.adError = AdError("", p0)
        bdSplashLoader.getLoadCallBack()?.invoke(Pair.create(false, bdSplashLoader))

    }

    override fun onAdExposed() {
        logWarn(bdSplashLoader.simpleName + "___onAdExposed", loadAd)

    }

    override fun onAdSkip() {
        logWarn(bdSplashLoader.simpleName + "___onAdSkip", loadAd)
    }

    override fun onLpClosed() {
        logWarn(bdSplashLoader.simpleName + "___onLpClosed", loadAd)
    }
}
