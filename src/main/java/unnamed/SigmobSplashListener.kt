/*
 * Adapts Sigmob's splash callbacks to the outer SigmobSplashAd. Load outcomes go through its
 * mLoadCallBack as a (success, ad) pair. A failure first records an AdError and a success first
 * records the eCPM, so both can be read from the ad in the pair. Click, close, show and show-error
 * events go to the splash listener when one is set, while skip is only logged.
 */
package unnamed

import android.util.Pair
import com.sigmob.windad.Splash.WindSplashADListener
import com.sigmob.windad.WindAdError
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SigmobSplashListener(
    private val outer: SigmobSplashAd,
    private val loadAd: LoadAd
) : WindSplashADListener {

    override fun onSplashAdClick(s: String?) {
        AdUtils.logWarn(SigmobSplashAd.getSimpleName(outer) + "___onSplashAdClick", loadAd)
        val splashListener = outer.getSplashListener()

        splashListener?.onClick()

    }

    override fun onSplashAdClose(s: String?) {
        AdUtils.logWarn(SigmobSplashAd.getSimpleName(outer) + "___onSplashAdClose", loadAd)
        val splashListener = outer.getSplashListener()

        splashListener?.onAdClose()

    }

    override fun onSplashAdLoadFail(
        windAdError: WindAdError?,
        s: String?
    ) {
        AdUtils.logWarn(
            SigmobSplashAd.getSimpleName(outer)+"___onSplashAdLoadFail___code=" + windAdError?.errorCode + ",message=" + windAdError?.message,
            loadAd
        )
        // The SDK's error code is kept as text; with a null error the code becomes the string
        // "null" and the message stays null.
        outer.adError =
            AdError(windAdError?.errorCode.toString(), windAdError?.message)

        val loadCallback = outer.mLoadCallBack
        loadCallback?.invoke(Pair.create(false, outer))
    }

    override fun onSplashAdLoadSuccess(s: String?) {
        // The SDK gives the eCPM as a string that is parsed to an int, for example "350" becomes
        // 350; a missing ad or price falls back to "0", giving 0.
        outer.ecpm = (SigmobSplashAd.getSplashAd(outer)?.getEcpm() ?: "0").toInt()
        AdUtils.logWarn(SigmobSplashAd.getSimpleName(outer) + "___onSplashAdLoadSuccess"
                +(if (AdDebugConfig.isShowPrice()) "___cpm=" + outer.ecpm.toString() + "___" else ""), loadAd)
        val loadCallback = outer.mLoadCallBack
        loadCallback?.invoke(Pair.create(true, outer))
    }

    override fun onSplashAdShow(s: String?) {
        AdUtils.logWarn(SigmobSplashAd.getSimpleName(outer) + "___onSplashAdShow", loadAd)
        val splashListener = outer.getSplashListener()
        splashListener?.onShow()

    }

    override fun onSplashAdShowError(
        windAdError: WindAdError?,
        s: String?
    ) {
        AdUtils.logWarn(SigmobSplashAd.getSimpleName(outer) + "___onSplashAdClick", loadAd)
        val splashListener = outer.getSplashListener()
        // Show failures pass the SDK's code and message to the listener as one text.
        splashListener?.onShowFail("onSplashAdShowError___code=" + windAdError?.errorCode + ",message=" + windAdError?.message)
    }

    override fun onSplashAdSkip(s: String?) {
        AdUtils.logWarn(SigmobSplashAd.getSimpleName(outer) + "___onSplashAdSkip", loadAd)
    }
}
