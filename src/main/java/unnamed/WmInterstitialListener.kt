/*
 * Maps XAdInterstitialListener callbacks for a WMInterstitialLoader onto two channels. onAdRequest
 * and onNoAd settle the load through mLoadCallBack with true or false, and the failure also sets
 * adError. Download, exposure, close and click events go to the loader's interstitial listener and
 * are dropped if none is set.
 */
package unnamed

import android.util.Pair

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.talnobex.common.Ilistener.XAdInterstitialListener

class WmInterstitialListener(private val loader : WMInterstitialLoader, private val loadAd: LoadAd) : XAdInterstitialListener{
    override fun onAdRequest() {
        AdUtils.logWarn("${loader.simpleName}___onAdRequest",loadAd)
        // The price comes from the loaded ad, with a null ad or null ECPM giving 0; it is read
        // before the success callback so the caller sees it.
        loader.ecpm = loader.mWMAdInterstitialAd?.getECPM()?:0
        loader.mLoadCallBack.invoke(Pair.create(true, loader))
    }

    override fun onAdDownloadSuccess() {
        AdUtils.logWarn("${loader.simpleName}___onAdDownloadSuccess",loadAd)
    }

    override fun onAdDownloadFail(p0: String?) {
        AdUtils.logWarn("${loader.simpleName}___onAdDownloadFail___fail=$p0",loadAd)
        // A download failure is reported as a show failure, not through the load callback.
        loader.getInterstitialListener()?.onShowFail("onAdDownloadFail___error=$p0")
    }

    override fun onNoAd(p0: String?) {
        AdUtils.logWarn("${loader.simpleName}___onNoAd___error=$p0",loadAd)
        loader.adError = AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(),p0)
        loader.mLoadCallBack.invoke(Pair.create(false, loader))
    }

    override fun onExposure() {
        AdUtils.logWarn("${loader.simpleName}___onExposure",loadAd)
        loader.getInterstitialListener()?.onShow()
    }

    override fun onExposureFailed(p0: String?) {
        AdUtils.logWarn("${loader.simpleName}___onExposureFailed___fail=$p0",loadAd)
        loader.getInterstitialListener()?.onShowFail("onExposureFailed___error=$p0")
    }

    override fun onAdClose() {
        AdUtils.logWarn("${loader.simpleName}___onAdClose",loadAd)
        loader.getInterstitialListener()?.onAdClose()
    }

    override fun onClick() {
        AdUtils.logWarn("${loader.simpleName}___onClick",loadAd)
        loader.getInterstitialListener()?.onClick()
    }

}
