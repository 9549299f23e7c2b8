/*
 * Passes splash-ad events from the ad library on to a VlionSplashAdapter, logging each one against
 * the load request. Load outcomes go to the adapter's load callback. A load success only records
 * the price; success is reported after rendering. Load or render failures store an AdError and
 * report failure. Display events (exposure, click, skip, close, show failure) go to the adapter's
 * splash listener.
 */
package unnamed

import android.util.Pair
import cn.vlion.ad.inland.base.adapter.VlionBidderSource
import cn.vlion.ad.inland.core.config.VlionAdError
import cn.vlion.ad.inland.core.splash.VlionSplashListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class VlionSplashAdapterListener(
    private val vlionSplashAdapter: VlionSplashAdapter,
    private val loadAd: LoadAd
) : VlionSplashListener {
    override fun onAdSkip() {
        AdUtils.logWarn(
            "${vlionSplashAdapter.simpleName}___onAdSkip",
            loadAd
        )
        // A skip reaches the listener as a close, the same call onAdClose makes.
        vlionSplashAdapter.getSplashListener()?.onAdClose()
    }

    override fun onAdLoadSuccess(ecpm: Double) {
        // The eCPM is truncated to an Int, e.g. 12.9 becomes 12, while notifyWinPrice below still
        // gets the unrounded 12.9.
        vlionSplashAdapter.setEcpm(ecpm.toInt())
        AdUtils.logWarn(
            "${vlionSplashAdapter.simpleName}___onAdLoadSuccess" +
                if (AdDebugConfig.isShowPrice()) "___cpm=${vlionSplashAdapter.getEcpm()}___" else "",
            loadAd
        )
        vlionSplashAdapter.mVlionSplashAd?.notifyWinPrice(
            ecpm,
            VlionBidderSource.OtherReason
        )
    }

    override fun onAdLoadFailure(errAdError: VlionAdError?) {
        AdUtils.logWarn(
            "${vlionSplashAdapter.simpleName}___onAdLoadFailure___code=${errAdError?.code},message=${errAdError?.desc}",
            loadAd
        )
        // A null error gives the code "null" and a null description.
        vlionSplashAdapter.adError = AdError("${errAdError?.code}", errAdError?.desc)
        vlionSplashAdapter.getLoadCallBack()?.invoke(Pair.create(false, vlionSplashAdapter))
    }

    override fun onAdRenderSuccess() {
        AdUtils.logWarn(
            "${vlionSplashAdapter.simpleName}___onAdRenderSuccess",
            loadAd
        )
        vlionSplashAdapter.getLoadCallBack()?.invoke(Pair.create(true, vlionSplashAdapter))
    }

    override fun onAdRenderFailure(errAdError: VlionAdError?) {
        AdUtils.logWarn(
            "${vlionSplashAdapter.simpleName}___onAdRenderFailure___code=${errAdError?.code},message=${errAdError?.desc}",
            loadAd
        )
        vlionSplashAdapter.adError = AdError("${errAdError?.code}", errAdError?.desc)
        vlionSplashAdapter.getLoadCallBack()?.invoke(Pair.create(false, vlionSplashAdapter))
    }


    override fun onAdShowFailure(errAdError: VlionAdError?) {
        AdUtils.logWarn(
            "${vlionSplashAdapter.simpleName}___onAdShowFailure___code=${errAdError?.code},message=${errAdError?.desc}",
            loadAd
        )
        // Passes the code and description on as one string, prefixed with onAdShowFailure.
        vlionSplashAdapter.getSplashListener()?.onShowFail("onAdShowFailure___code=${errAdError?.code},message=${errAdError?.desc}")
    }

    override fun onAdExposure() {
        AdUtils.logWarn(
            "${vlionSplashAdapter.simpleName}___onAdExposure",
            loadAd
        )
        vlionSplashAdapter.getSplashListener()?.onShow()
    }

    override fun onAdClick() {
        AdUtils.logWarn(
            "${vlionSplashAdapter.simpleName}___onAdClick",
            loadAd
        )
        vlionSplashAdapter.getSplashListener()?.onClick()
    }

    override fun onAdClose() {
        AdUtils.logWarn(
            "${vlionSplashAdapter.simpleName}___onAdClose",
            loadAd
        )
        vlionSplashAdapter.getSplashListener()?.onAdClose()
    }
}
