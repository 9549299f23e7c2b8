/*
 * Passes Tap splash load results to TapSplashAdLoader. A failure is logged, stored as the loader's
 * adError with the numeric code as text, and reported as false. A success stores the ad, attaches
 * TapSplashCallback for interaction events, records the price as ecpm and reports true. Nothing is
 * reported when the loader's callback is null.
 */
package unnamed

import android.util.Pair
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapSplashAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class TapSplashAdListener(private val loader: TapSplashAdLoader, val loadAd: LoadAd) :
    TapAdNative.SplashAdListener {
    override fun onError(code: Int, message: String?) {
        AdUtils.logWarn(
            loader.simpleName + "___onSplashAdLoadFail___code=" + code + ",message=" + message,
            loadAd
        )
        loader.adError = AdError(code.toString(), message)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onSplashAdLoad(ad: TapSplashAd?) {
        loader.mSplashAd = ad
        loader.mSplashAd?.setSplashInteractionListener(TapSplashCallback(loader, loadAd))
        // A null ad or price gives ecpm 0.
        loader.ecpm = (ad?.price ?: 0L).toInt()
        AdUtils.logWarn(
            loader.simpleName + "___onSplashAdLoadSuccess" + if (AdDebugConfig.isShowPrice) "___cpm=${loader.ecpm}___" else "",
            loadAd
        )
        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }

}
