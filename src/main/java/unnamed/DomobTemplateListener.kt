/*
 * Handles the template-ad load result for a DomobInterstitialAd. On failure it logs, stores an
 * AdError and reports Pair(false, ad) through the ad's load callback. On success it stores the ad,
 * records its bid price as ecpm, confirms the bid, attaches TemplateInteractionListener and starts
 * rendering; onSuccess never invokes the load callback.
 */
package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class DomobTemplateListener(
    private val interstitialAd: DomobInterstitialAd,
    private val loadAd: LoadAd
) : DMLoadTemplateAdListener {

    override fun onFailed(code: Int, message: String?) {
        AdUtils.logWarn(
            interstitialAd.getSimpleName() + "___onAdLoadFailure___code=" + code + ",message=" + message,
            loadAd
        )
        // Set before the callback so the receiver can read the error.
        interstitialAd.adError = AdError(code.toString(), message)
        interstitialAd.getLoadCallBack().invoke(Pair.create(false, interstitialAd))
    }

    override fun onSuccess(ad: DMTemplateAd?) {
        // Stored even when ad is null.
        interstitialAd.setInterstitialAd(ad)
        //记录出价并上报竞胜
        if (ad != null) {
            val price: Long = ad.bidPrice
            // toInt truncates, so a price above Int.MAX_VALUE does not survive intact.
            interstitialAd.ecpm = price.toInt()
            ad.biddingSuccess(price)
        }
        AdUtils.logWarn(
            "${interstitialAd.getSimpleName()}___onAdLoaded"+if (AdDebugConfig.isShowPrice())"___cpm=${interstitialAd.ecpm}___" else "",
            loadAd
        )
        ad?.setTemplateAdListener(TemplateInteractionListener(interstitialAd, loadAd))
        // Rendering starts after the listener is set, so render events reach it.
        ad?.startRender()
    }
}
