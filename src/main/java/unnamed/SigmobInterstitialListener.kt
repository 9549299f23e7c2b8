/*
 * Receives Sigmob new-interstitial events for a SigmobInterstitialAd and logs each one. Click,
 * close, show and show-error events are forwarded to the owner's interstitial listener when it
 * exists. Load error and load success settle the load by invoking the owner's nullable
 * loadCallBack with false or true; if that callback is null, the result is dropped. Preload
 * success and failure only log, and the placementId argument is never read.
 */
package unnamed

import android.util.Pair
import com.sigmob.windad.WindAdError
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn

class SigmobInterstitialListener(
        private val owner: SigmobInterstitialAd,
        private val loadAd: LoadAd
) : WindNewInterstitialAdListener {
    override fun onInterstitialAdClicked(placementId: String?) {
        logWarn(owner.simpleName + "___onInterstitialAdClicked", loadAd)
        owner.getInterstitialListener()?.onClick()
    }

    override fun onInterstitialAdClosed(placementId: String?) {
        logWarn(owner.simpleName + "___onInterstitialAdClosed", loadAd)
        owner.getInterstitialListener()?.onAdClose()
    }

    override fun onInterstitialAdLoadError(error: WindAdError?, placementId: String?) {
        logWarn(owner.simpleName + "___onInterstitialAdLoadError___code=" + error?.errorCode + "___msg=" + error?.message,loadAd)
        // The error is stored on the owner before the callback, so the receiver can already read
        // it when handling the false result.
        owner.adError = com.teltalor.sdk.loadAd.model.AdError(error?.errorCode.toString(),error?.message)
        owner.loadCallBack?.invoke(
                Pair.create(
                        false,
                        owner
                )
        )
    }

    override fun onInterstitialAdLoadSuccess(placementId: String?) {
        // The price is the SDK ecpm converted with toInt, or 0 when the interstitial ad or its
        // ecpm is missing.
        owner.ecpm = owner.interstitialAd?.ecpm?.toInt() ?: 0
        logWarn(owner.simpleName + "___onInterstitialAdLoadSuccess" +
                        if (AdDebugConfig.isShowPrice) "___cpm=" + owner.ecpm + "___" else ""
            ,loadAd)

        owner.loadCallBack?.invoke(
                Pair.create(
                        true,
                        owner
                )
        )
    }

    override fun onInterstitialAdPreLoadFail(placementId: String?) {
        logWarn(owner.simpleName + "___onInterstitialAdPreLoadFail",loadAd)
    }

    override fun onInterstitialAdPreLoadSuccess(placementId: String?) {
        logWarn(owner.simpleName + "___onInterstitialAdPreLoadSuccess",loadAd)
    }

    override fun onInterstitialAdShow(placementId: String?) {
        logWarn(owner.simpleName + "___onInterstitialAdShow", loadAd)

        owner.getInterstitialListener()?.onShow()
    }

    override fun onInterstitialAdShowError(error: WindAdError?, placementId: String?) {
        logWarn(owner.simpleName + "___onInterstitialAdShowError", loadAd)

        // The failure text reads like onInterstitialAdShowError___code=X___msg=Y. A null error
        // prints null for both parts.
        owner.getInterstitialListener()?.onShowFail("onInterstitialAdShowError___code=" + error?.errorCode + "___msg=" + error?.message)
    }
}
