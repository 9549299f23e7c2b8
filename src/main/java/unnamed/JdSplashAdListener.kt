/*
 * Relays JAD splash SDK events to a JdSplashAdapter. Loading has two stages. onLoadSuccess only
 * records the price into ecpm. The successful loadCallBack comes from onRenderSuccess, after the
 * rendered view is stored. A load or render failure sets adError and sends a false pair. Click,
 * exposure and close reach the adapter's splash listener.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.jd.ad.sdk.splash.JADSplashListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class JdSplashAdListener(private val adapter: JdSplashAdapter, private val loadAd: LoadAd) : JADSplashListener {
    override fun onClick() {
        AdUtils.logWarn(JdSplashAdapter.getSimpleName(adapter) + "___onClick", loadAd)
        adapter.getSplashListener()?.onClick()
    }

    override fun onClose() {
        AdUtils.logWarn(JdSplashAdapter.getSimpleName(adapter) + "___onClose", loadAd)
        // removeSplashView runs before the listener's onAdClose, so the splash view is taken down
        // first.
        JdSplashAdapter.getJdSplash(adapter)?.removeSplashView()
        adapter.getSplashListener()?.onAdClose()
    }

    override fun onExposure() {
        AdUtils.logWarn(JdSplashAdapter.getSimpleName(adapter) + "___onExposure", loadAd)
        adapter.getSplashListener()?.onShow()
    }

    override fun onLoadFailure(code: Int, msg: String?) {
        AdUtils.logWarn(JdSplashAdapter.getSimpleName(adapter) + "___onAdFailed___code=$code,message=$msg", loadAd)
        adapter.adError = AdError(code.toString(), msg)
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

    override fun onLoadSuccess() {
        AdUtils.logWarn(JdSplashAdapter.getSimpleName(adapter) + "___onAdSucceed", loadAd)
        // The price is read from the splash's jadExtra; a missing splash, a null jadExtra or a
        // null price all yield 0, and no loadCallBack is sent here.
        adapter.ecpm = if (JdSplashAdapter.getJdSplash(adapter) != null) JdSplashAdapter.getJdSplash(adapter)?.jadExtra?.price ?: 0 else 0
    }

    override fun onRenderFailure(code: Int, msg: String?) {
        AdUtils.logWarn(JdSplashAdapter.getSimpleName(adapter) + "___onRenderFailure___code=$code,msg=$msg", loadAd)
        // A render failure is reported as a show failure, and loadCallBack receives a failed
        // load.
        adapter.getSplashListener()?.onShowFail("onRenderFailure___code=$code,msg=$msg")
        adapter.adError = AdError(code.toString(), msg)
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

    override fun onRenderSuccess(view: View?) {
        // The view is stored before the success pair is sent, so whoever handles it can already
        // use the rendered splash.
        JdSplashAdapter.setSplashAdView(adapter, view)
        adapter.loadCallBack?.invoke(Pair.create(true, adapter))
    }
}
