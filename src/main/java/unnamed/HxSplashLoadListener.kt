package unnamed

import android.util.Pair
import com.welbetia.sdk.api.AdError
import com.welbetia.sdk.api.splash.HXSplashAd
import com.welbetia.sdk.api.splash.HXSplashAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

/** The HX splash load outcome for HxSplashLoader: the price and interaction listener on success, the error on failure. */
class HxSplashLoadListener(private val loader: HxSplashLoader, private val loadAd: LoadAd) : HXSplashAdListener {
    override fun onAdLoadSuccess(ad: HXSplashAd?) {
        loader.ecpm = ad?.ecpm ?: 0
        AdUtils.logWarn(HxSplashLoader.getSimpleName(loader) + "___onAdLoadSuccess", loadAd)
        ad?.setInteractionListener(HxSplashInteractionListener(loader, loadAd))
        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }

    override fun onAdLoadError(error: AdError?) {
        AdUtils.logWarn(HxSplashLoader.getSimpleName(loader) + "___onAdLoadError___code=" + error?.code + ",message=" + error?.msg, loadAd)
        loader.adError = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.msg)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }
}
