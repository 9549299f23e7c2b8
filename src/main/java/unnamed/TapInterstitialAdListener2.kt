/*
 * Receives load results for a Tap interstitial and reports them to its TapInterstitialLoader. On
 * error it logs, stores an AdError built from the code and message, and reports false through the
 * load callback. On load it stores the ad on the loader and derives the ecpm from the ad's price.
 * It then attaches a TapInterstitialAdListener for later interaction events, logs, and reports
 * true.
 */
package unnamed

import android.util.Pair
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapInterstitialAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class TapInterstitialAdListener2(
    instance: TapInterstitialLoader,
    loadAd: LoadAd
) : TapAdNative.InterstitialAdListener {
    private val instance: TapInterstitialLoader
    private val loadAd: LoadAd

    init {
        this.instance = instance
        this.loadAd = loadAd
    }

    override fun onError(code: Int, message: String?) {
        val simpleName: String = TapInterstitialLoader.getSimpleName(this.instance)
        AdUtils.logWarn("${simpleName}___onSplashAdLoadFail___code=${code},message=${message}", this.loadAd)
        // The numeric code is stored as text, so -1 becomes "-1".
        this.instance.adError = AdError("" + code, message)
        val callBack = this.instance.getLoadCallBack()
        callBack?.invoke(Pair.create(false, instance))
    }

    override fun onInterstitialAdLoad(ad: TapInterstitialAd?) {
        TapInterstitialLoader.setInterstitialAd(this.instance, ad)
        // A null ad gives an ecpm of 0. The Long price is cut to Int by toInt.
        this.instance.setEcpm((TapInterstitialLoader.getInterstitialAd(this.instance)?.getPrice() ?: 0L).toInt())
        TapInterstitialLoader.getInterstitialAd(this.instance)
            ?.setInteractionListener(TapInterstitialAdListener(this.instance, this.loadAd))
        val simpleName: String = TapInterstitialLoader.getSimpleName(this.instance)
        var cpm = ""
        // The price appears in the log only when AdDebugConfig allows it, for example
        // "___cpm=120___".
        if (AdDebugConfig.isShowPrice()) cpm =
            "___cpm=" + this.instance.getEcpm() + "___"
        AdUtils.logWarn(simpleName + "___onInterstitialAdLoad" + cpm, this.loadAd)
        val callBack = this.instance.getLoadCallBack()
        callBack?.invoke(Pair.create(true, instance))
    }
}
