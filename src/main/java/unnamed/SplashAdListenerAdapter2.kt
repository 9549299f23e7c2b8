/*
 * Maps a splash network's callbacks onto WmSplashAdapter. onAdRequest counts as load success: it
 * copies the splash ad's ecpm and reports true, while onNoAd stores an AdError and reports false.
 * Exposure and zoom-out become onShow, both click callbacks become onClick, and both dismiss
 * callbacks become onAdClose. Download and exposure failures become onShowFail, and
 * onAdDownloadSuccess is only logged.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.splash.AdSplashListener
import com.talnobex.appsdkdex.ads.WMAdSplashad
import com.talnobex.common.Ilistener.XAdSplashListener

class SplashAdListenerAdapter2(private val adapter: WmSplashAdapter, private val loadAd: LoadAd) : XAdSplashListener {
    override fun onAdDismissed() {
        AdUtils.logWarn("${adapter.simpleName}___onAdDismissed",loadAd)
        val listener: AdSplashListener? = adapter.getSplashListener()
        listener?.onAdClose()
    }

    override fun onAdDownloadFail(message: String?) {
        AdUtils.logWarn("${adapter.simpleName}___onAdDownloadFail___fail=$message",loadAd)
        // A null message shows up as the text "null" in the failure string passed to the listener.
        adapter.getSplashListener()?.onShowFail("onAdDownloadFail___error=$message")
    }

    override fun onAdDownloadSuccess() {
        AdUtils.logWarn("${adapter.simpleName}___onAdDownloadSuccess",loadAd)
    }

    override fun onAdRequest() {
        AdUtils.logWarn("${adapter.simpleName}___onAdRequest",loadAd)
        val splashAd: WMAdSplashad? = adapter.wmSplashAd
        // If wmSplashAd is not set yet, or has no ecpm, the ecpm becomes 0 and true is still
        // reported.
        adapter.ecpm = splashAd?.ecpm ?: 0
        adapter.getLoadCallBack()?.invoke(Pair.create(true, adapter))
    }

    override fun onAdZoomOut() {
        AdUtils.logWarn("${adapter.simpleName}___onAdZoomOut",loadAd)
        adapter.getSplashListener()?.onShow()
    }

    override fun onAdZoomOutClick() {
        AdUtils.logWarn("${adapter.simpleName}___onAdZoomOutClick",loadAd)
        adapter.getSplashListener()?.onClick()
    }

    override fun onAdZoomOutDismissed() {
        AdUtils.logWarn("${adapter.simpleName}___onAdZoomOutDismissed",loadAd)
        adapter.getSplashListener()?.onAdClose()
    }

    override fun onClick() {
        AdUtils.logWarn("${adapter.simpleName}___onClick",loadAd)
        adapter.getSplashListener()?.onClick()
    }

    override fun onExposure() {
        AdUtils.logWarn("${adapter.simpleName}___onExposure",loadAd)
        adapter.getSplashListener()?.onShow()
    }

    override fun onExposureFailed(message: String?) {
        AdUtils.logWarn("${adapter.simpleName}___onExposureFailed___fail=$message",loadAd)
        adapter.getSplashListener()?.onShowFail("onExposureFailed___error=$message")
    }

    override fun onNoAd(message: String?) {
        AdUtils.logWarn("${adapter.simpleName}___onNoAd___error=$message",loadAd)
        // The code is the TYPE_ALLPision_LOAD_FAIL_ERROR code as text, paired with the network's
        // message, which may be null.
        adapter.adError = AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), message)
        adapter.getLoadCallBack()?.invoke(Pair.create(false, adapter))
    }
}
