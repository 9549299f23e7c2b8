/*
 * Maps the feed ad callbacks onto one FeedAdLoader3. On load, it stores the ad, its view and its
 * eCPM, and rebuilds the loader's view list with a single entry. The load callback is told true
 * only when resources are ready, and false on a load error. Click, exposure, close, skip and
 * show-error events go to the loader's feed listener together with the stored ad view.
 */
package unnamed

import android.util.Pair
import com.jiaads.advista.mob.ad.TemplateAd
import com.jiaads.advista.mob.ad.listener.AdListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import unnamed.AdUtils.logWarn

class FeedAdListener(private val loader: FeedAdLoader3, private val loadAd: LoadAd) : AdListener {

    override fun onAdLoaded(ad: TemplateAd?) {
        logWarn("${loader.simpleName}___onAdSucceed", loadAd)

        // The eCPM is taken from the ad delivered by this callback, replacing any earlier value.
        loader.ecpm = ad?.adControllerProxy?.getECPM() ?: 0
        loader.mTemplateAd = ad
        // Clearing first keeps the list at one entry, for the latest ad, even if this callback
        // fires more than once.
        loader.nativeAdViews.clear()
        loader.mAdView = ad?.adControllerProxy?.adView
        // The entry's price is read again from the stored ad, so it equals the eCPM set above, or
        // 0 when the ad or its controller is null.
        loader.nativeAdViews.add(
            NativeAdView(
                loader.mAdView,
                loader.mTemplateAd?.adControllerProxy?.getECPM() ?: 0
            )
        )
    }

    override fun onAdClicked() {
        logWarn("${loader.simpleName}___onAdClicked", loadAd)
        loader.getFeedListener()?.onClick(loader.mAdView)

    }

    override fun onAdClosed() {
        logWarn("${loader.simpleName}___onAdClosed", loadAd)
        loader.getFeedListener()?.onAdClose(loader.mAdView)
    }

    override fun onAdExposure() {
        logWarn("${loader.simpleName}___onAdExposure", loadAd)
        loader.getFeedListener()?.onADShow(loader.mAdView)
    }

    override fun onAdExposureFailed(code: Int, message: String?) {
        logWarn("${loader.simpleName}___onAdExposureFailed___code=$code,message=$message", loadAd)
        loader.getFeedListener()?.onShowFail("onAdExposureFailed___code=$code,message=$message")
    }

    override fun onAdSkipped() {
        logWarn("${loader.simpleName}___onAdSkipped", loadAd)
        // A skip is reported to the feed listener as a close.
        loader.getFeedListener()?.onAdClose(loader.mAdView)
    }

    override fun onLoadError(code: Int, message: String?) {
        logWarn("${loader.simpleName}___onAdFailed___code=$code,message=$message", loadAd)
        loader.adError = AdError(code.toString(), message)
        loader.loadCallBack?.let { loadCallBack ->
            loadCallBack.invoke(Pair.create(false, loader))
        }
    }

    override fun onResourceReady() {
        logWarn("${loader.simpleName}___onResourceReady", loadAd)
        loader.loadCallBack?.let { loadCallBack ->
            loadCallBack.invoke(Pair.create(true, loader))
        }
    }

    override fun onShowError(code: Int, message: String?) {
        logWarn("${loader.simpleName}___onShowError___code=$code,message=$message", loadAd)
        loader.getFeedListener()?.onShowFail("onShowError___code=$code,message=$message")
    }
}
