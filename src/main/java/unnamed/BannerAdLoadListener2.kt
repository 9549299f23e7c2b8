/*
 * Receives Tap banner load results for a TapBannerAdLoader. On success it stores the banner and
 * its price on the loader, attaches a TapBannerListener for interaction events and reports true
 * through loadCallBack. On error it records an AdError on the loader and reports false.
 */
package unnamed

import android.util.Pair
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapBannerAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerAdLoadListener2(
    private val loader: TapBannerAdLoader,
    private val loadAd: LoadAd
) : TapAdNative.BannerAdListener {

    override fun onBannerAdLoad(ad: TapBannerAd?) {
        loader.tapBannerAd = ad
        // A null banner or price gives an ecpm of 0. The Long is narrowed by toInt, so values
        // beyond Int range wrap around.
        loader.ecpm = (loader.tapBannerAd?.price ?: 0L).toInt()
        AdUtils.logWarn(
            "${loader.simpleName}___onBannerAdLoad${if (AdDebugConfig.isShowPrice()) "___cpm=${loader.ecpm}___" else ""}",
            loadAd
        )
        loader.tapBannerAd?.setBannerInteractionListener(
            TapBannerListener(
                loader,
                loadAd
            )
        )
        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }

    override fun onError(code: Int, message: String?) {
        AdUtils.logWarn("${loader.simpleName}___onSplashAdLoadFail___code=$code,message=$message", loadAd)
        // The numeric code is stored as text in AdError.
        loader.adError = AdError(code.toString(), message)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }
}
