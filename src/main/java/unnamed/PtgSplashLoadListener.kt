/*
 * Receives the Ptg splash load outcome for the outer MiPaiSplashAd and reports it through its
 * loadCallBack as a (success, ad) pair. Errors and timeouts both report false after logging. A
 * loaded ad is stored on the outer object, priced, wired to a PtgSplashForwarder for interaction
 * events, and then reported true.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.interf.PtgSplashAd
import com.tuoxin.adsdk.lib.model.AdError
import com.tuoxin.adsdk.lib.provider.PtgAdNative

class PtgSplashLoadListener(
    private val outer: MiPaiSplashAd,
    private val loadAd: LoadAd
) : PtgAdNative.SplashAdListener {

    override fun onError(adError: AdError?) {
        AdUtils.logWarn(
            MiPaiSplashAd.getSimpleName(outer) +
                    "___onAdLoadFailure___code=" +
                    adError?.errorCode +
                    ",message=" +
                    adError?.message, loadAd
        )

        val loadCallback = outer.loadCallBack
        loadCallback?.invoke(Pair.create(false, outer))
    }

    override fun onSplashAdLoad(ad: PtgSplashAd?) {
        MiPaiSplashAd.setPtgSplashAd(outer, ad)
        // The price is read back from the stored ad, so a null ad gives an eCPM of 0.
        outer.ecpm = (MiPaiSplashAd.getPtgSplashAd(outer)?.getEcpm()
            ?: 0).toInt()
        AdUtils.logWarn(MiPaiSplashAd.getSimpleName(outer) + "___onSplashAdLoad" + (if (AdDebugConfig.isShowPrice()) "___cpm=" + outer.ecpm.toString() + "___" else ""), loadAd)
        if (MiPaiSplashAd.getPtgSplashAd(outer) != null) {
            // The forwarder is attached only when an ad exists, and before the success callback,
            // so it is in place before the receiver can act on the ad.
            MiPaiSplashAd.getPtgSplashAd(outer)?.setSplashInteractionListener(PtgSplashForwarder(outer, loadAd))
        }
        val loadCallback = outer.loadCallBack
        loadCallback?.invoke(Pair.create(true, outer))

    }

    override fun onTimeout() {
        AdUtils.logWarn(MiPaiSplashAd.getSimpleName(outer) + "___onTimeout", loadAd)
        val loadCallback = outer.loadCallBack
        loadCallback?.invoke(Pair.create(false, outer))
    }
}
