/*
 * Receives the load and render events of one splash ad request and passes them to its loader. A
 * load failure records the error and reports false to the load callback. A successful load stores
 * the ad, reads its bid price and starts rendering. Only a successful render reports true and
 * attaches the display listener, so the load callback hears of success after rendering, not after
 * loading.
 */
package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class DomobSplashAdListener(private val loader: DomobSplashLoader, private val loadAd: LoadAd) : DMSplashAdListener {

    override fun onLoadFail(code: Int, message: String?) {
        AdUtils.logWarn("${loader.simpleName}___onAdLoadFailure___code=$code,message=$message", loadAd)
        loader.adError = AdError(code.toString(), message)
        loader.loadCallBack?.let { loadCallBack ->
            loadCallBack.invoke(Pair.create(false, loader))
        }
    }

    override fun onLoadSuccess(ad: DMTemplateAd?) {
        DomobSplashLoader.setSplashAd(loader, ad)
        ad?.let {
            loader.ecpm = it.getBidPrice().toInt()
        }
        DomobSplashLoader.getSplashAd(loader)?.startRender()
        AdUtils.logWarn("${loader.simpleName}___onAdLoaded${if(AdDebugConfig.isShowPrice()) "___cpm=${loader.ecpm}___" else ""}", loadAd)
    }

    override fun onRenderFail(code: Int, message: String?) {
        AdUtils.logWarn("${loader.simpleName}___onRenderFail___code=$code,message=$message", loadAd)
        // Render failures go to the splash listener as a show failure and never to the load
        // callback, so the load callback gets no result in this case.
        loader.getSplashListener()?.onShowFail("onRenderFail___code=$code,message=$message")
    }

    override fun onRenderSuccess(ad: DMTemplateAd?) {
        AdUtils.logWarn("${loader.simpleName}___onRenderSuccess", loadAd)
        loader.loadCallBack?.let { loadCallBack -> loadCallBack.invoke(Pair.create(true, loader)) }
        DomobSplashLoader.getSplashAd(loader)?.setSplashAdListener(DomobSplashListener(loader, loadAd))
    }
}
