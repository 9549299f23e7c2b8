/*
 * Handles one native express load for the MiPai banner loader. An error is logged and reported to
 * the loader's callback as a failed load. A loaded ad is stored on the loader, its eCPM is
 * recorded, an interaction listener is attached and rendering is started.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd
import com.tuoxin.adsdk.lib.model.AdError
import com.tuoxin.adsdk.lib.provider.PtgAdNative

class MiPaiNativeExpressListener(private val loader: MiPaiBannerLoader, val loadAd: LoadAd) :
    PtgAdNative.NativeExpressAdListener {
    override fun onError(error: AdError?) {
        AdUtils.logWarn(
            loader.getSimpleName() + "___onError___code=" + error?.errorCode + ",message=" + error?.message,
            loadAd
        )
        loader.getLoadCallBack().invoke(Pair.create(false, loader))
    }

    override fun onNativeExpressAdLoad(ad: PtgNativeExpressAd?) {
        loader.mPtgNativeExpressAd = ad
        // A null ad or price gives an ecpm of 0, and a fractional price is truncated by toInt.
        loader.ecpm = (loader.mPtgNativeExpressAd?.ecpm ?: 0).toInt()
        AdUtils.logWarn(
            loader.getSimpleName() + "___onNativeExpressAdLoad" + if (AdDebugConfig.isShowPrice()) "___cpm=${loader.ecpm}___" else "",
            loadAd
        )
        loader.mPtgNativeExpressAd?.setExpressInteractionListener(
            BannerInteractionListener(
                loader,
                loadAd
            )
        )
        // A successful load is not passed to the load callback here; the ad is only rendered, with
        // BannerInteractionListener already attached.
        loader.mPtgNativeExpressAd?.render()
    }

}
