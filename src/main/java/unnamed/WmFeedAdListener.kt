/*
 * Maps WM native express feed events onto WmFeedAdLoader. Load outcomes go to the loader's
 * mLoadCallBack: no ad, render failure and render success. adError is set before any false result.
 * Display events go to the feed listener together with the rendered view: exposure, click, close
 * and download failure. A render success stores the view and adds a NativeAdView, carrying the
 * ad's eCPM, to the loader's list.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.talnobex.appsdkdex.ads.WMAdNativeExpress
import com.talnobex.common.Ilistener.XAdNativeExpressListener

class WmFeedAdListener(private val loader: WmFeedAdLoader, val loadAd: LoadAd) :
    XAdNativeExpressListener {

    override fun onAdRequest() {
        AdUtils.logWarn(loader.simpleName + "___onAdRequest", loadAd)
        val n: WMAdNativeExpress? = loader.mWMAdFeedAd
        // The eCPM is added to the loader's current value rather than replacing it; a missing ad
        // adds 0.
        loader.ecpm += n?.getECPM() ?: 0
    }

    override fun onNoAd(error: String?) {
        AdUtils.logWarn(loader.simpleName + "___onNoAd___error=$error", loadAd)
        // Both failure paths use the same load-fail code and carry the SDK's message text.
        loader.adError = AdError(
            ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(),
            error
        )
        loader.mLoadCallBack.invoke(Pair.create(false, loader))
    }

    override fun onRenderFailed(error: String?) {
        AdUtils.logWarn(loader.simpleName + "___onExposureFailed___fail=" + error, loadAd)
        // Render failure is reported to the display listener and ends the load through
        // loadCallBack, with adError set first.
        loader.getFeedListener()?.onShowFail(
            "onRenderFailed___error=$error"
        )
        loader.adError = AdError(
            ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(),
            error
        )
        loader.mLoadCallBack.invoke(Pair.create(false, loader))
    }

    override fun onRenderSuccess(view: View?, width: Int, height: Int) {
        loader.adView = view
        val n: WMAdNativeExpress? = loader.mWMAdFeedAd
        // The NativeAdView records the eCPM read at render time, or 0 if the loader holds no ad.
        loader.nativeAdViews.add(NativeAdView(loader.adView, n?.getECPM() ?: 0))
        loader.mLoadCallBack.invoke(Pair.create(true, loader))
    }

    override fun onAdDownloadSuccess() {
        AdUtils.logWarn(loader.simpleName + "___onAdDownloadSuccess", loadAd)
    }

    override fun onAdDownloadFail(error: String?) {
        AdUtils.logWarn(loader.simpleName + "___onAdDownloadFail___fail=" + error, loadAd)
        // A download failure only notifies the feed listener; the load result is not reported
        // again.
        loader.getFeedListener()?.onShowFail(
            "onAdDownloadFail___error=$error"
        )
    }

    override fun onADIsVideo(value: Boolean) {

    }

    override fun onExposure() {
        AdUtils.logWarn(loader.simpleName + "___onExposure", loadAd)
        loader.getFeedListener()?.onADShow(loader.adView)
    }

    override fun onClick() {
        AdUtils.logWarn(loader.simpleName + "___onClick", loadAd)
        loader.getFeedListener()?.onClick(loader.adView)
    }

    override fun onAdClose() {
        AdUtils.logWarn(loader.simpleName + "___onAdClose", loadAd)
        loader.getFeedListener()?.onAdClose(loader.adView)
    }

}
