/*
 * Bridges a banner SDK's load callbacks onto a BannerAdLoader3. A load failure records an AdError
 * and reports false. Success is reported only after rendering: onLoadSuccess stores the ad and its
 * price as ecpm, then onRenderSuccess attaches a BannerInteractionListener2 and reports true, so
 * the loader's callback sees the ad only once it is both loaded and rendered.
 */
package unnamed

import android.util.Pair
import com.meishu.sdk.core.ad.banner.BannerAdLoadListener
import com.meishu.sdk.core.ad.banner.IBannerAd
import com.meishu.sdk.core.utils.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerLoadListenerAdapter(private val loader: BannerAdLoader3, private val loadAd: LoadAd) : BannerAdLoadListener<IBannerAd> {
    /**
     * A per-ad failure goes to the banner listener as a show failure and does not invoke the load
     * callback.
     */
    override fun onAdFail(adObj: IBannerAd?, error: AdError?, index: Int) {
        AdUtils.logWarn("${loader.simpleName}___onAdFail___code=${error?.code},msg=${error?.message}", loadAd)
        loader.getBannerListener()?.onShowFail("${loader.simpleName}___onAdFail___code=${error?.code},msg=${error?.message}")
    }

    override fun onLoadFail(error: AdError?) {
        AdUtils.logWarn("${loader.simpleName}___onLoadFail___code=${error?.code},msg=${error?.message}", loadAd)
        loader.adError = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.message)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onLoadSuccess(adObj: IBannerAd?) {
        AdUtils.logWarn("${loader.simpleName}___onLoadSuccess", loadAd)
        loader.iBannerAd = adObj
        loader.ecpm = loader.iBannerAd?.data?.price ?: 0
    }

    override fun onRenderSuccess(adObj: IBannerAd?) {
        AdUtils.logWarn("${loader.simpleName}___onRenderSuccess", loadAd)
        loader.iBannerAd?.setInteractionListener(BannerInteractionListener2(loader, loadAd))
        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }


}
