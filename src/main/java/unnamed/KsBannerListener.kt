package unnamed

import android.util.Pair
import com.kwad.sdk.api.KsBannerAd
import com.kwad.sdk.api.KsLoadManager
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/** Load listener of KsBannerAdapter: keeps the loaded banner and its price, then answers the adapter's load callback. */
internal class KsBannerListener(private val loader: KsBannerAdapter, private val loadAd: LoadAd) :
    KsLoadManager.BannerAdListener {
    override fun onError(code: Int, msg: String?) {
        AdUtils.logWarn("${loader.simpleName}___onError__code=${code}__msg=$msg", loadAd)
        loader.adError = AdError(code.toString(), msg)
        loader.getLoadCallBack().invoke(Pair.create(false, loader))
    }

    override fun onBannerAdLoad(ad: KsBannerAd) {
        AdUtils.logWarn("${loader.simpleName}___onBannerAdLoad", loadAd)
        loader.mKsBannerAd = ad
        loader.ecpm = ad.ecpm
        loader.getLoadCallBack().invoke(Pair.create(true, loader))
    }
}
