/*
 * Relays interstitial load events to MeishuInterstitialAdLoader: a loaded ad is stored with its
 * price, but success is reported only after rendering, once the interaction listener is attached.
 * A load failure reports false with an AdError; a later ad failure goes to the show listener
 * instead.
 */
package unnamed

import android.util.Pair
import com.meishu.sdk.core.ad.interstitial.InterstitialAd
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoadListener
import com.meishu.sdk.core.utils.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class InterstitialLoadCallback(
    private val loader: MeishuInterstitialAdLoader,
    private val loadAd: LoadAd
) : InterstitialAdLoadListener {

    override fun onLoadSuccess(ad: Any?) {
        val meishuInterstitialAd = ad as InterstitialAd?
        AdUtils.logWarn("${loader.simpleName}___onLoadSuccess", loadAd)
        MeishuInterstitialAdLoader.setInterstitialAd(loader, meishuInterstitialAd)
        // A null ad or price leaves ecpm at 0.
        loader.ecpm = meishuInterstitialAd?.data?.price ?: 0
    }

    override fun onLoadFail(error: AdError?) {
        AdUtils.logWarn("${loader.simpleName}___onLoadFail___code=${error?.code},msg=${error?.message}", loadAd)
        // A null error gives the code string "null", since toString on a null value yields that
        // text.
        loader.adError = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.message)
        loader.getLoadCallBack().invoke(Pair.create(false, loader))
    }

    override fun onAdFail(ad: Any?, error: AdError?, code: Int) {
        AdUtils.logWarn("${loader.simpleName}___onAdFail___code=${error?.code},msg=${error?.message}", loadAd)
        loader.getInterstitialListener()?.onShowFail("${loader.simpleName}___onAdFail___code=${error?.code},msg=${error?.message}")
    }

    override fun onRenderSuccess(ad: Any?) {
        AdUtils.logWarn("${loader.simpleName}___onRenderSuccess", loadAd)
        // Reads the ad stored by onLoadSuccess; if none is stored, no listener is set but success
        // is still reported.
        MeishuInterstitialAdLoader.getInterstitialAd(loader)?.setInteractionListener(MeishuInterstitialListener(loader, loadAd))
        loader.getLoadCallBack().invoke(Pair.create(true, loader))
    }
}
