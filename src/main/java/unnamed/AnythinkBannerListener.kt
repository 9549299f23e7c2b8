/*
 * Bridges AnyThink banner SDK callbacks to a BannerAd2 controller, logging each event with the
 * controller's simpleName and the LoadAd. Load outcomes go to the controller's loadCallBack as a
 * (success, controller) pair. Click, close and show go to the listener from getBannerListener.
 */
package unnamed

import android.util.Pair

import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener
import com.teltalor.sdk.loadAd.model.LoadAd

class AnythinkBannerListener(private val bannerAd: BannerAd2, private val loadAd: LoadAd) :
    ATBannerListener {
    /**
     * Auto-refresh results are only logged and are not passed to either the load callback or the
     * banner listener.
     */
    override fun onBannerAutoRefreshFail(adError: AdError?) {
        AdUtils.logWarn("${bannerAd.simpleName}___onBannerAutoRefreshFail", loadAd)
    }

    override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {
        AdUtils.logWarn("${bannerAd.simpleName}___onBannerAutoRefreshed", loadAd)
    }

    override fun onBannerClicked(atAdInfo: ATAdInfo?) {
        AdUtils.logWarn("${bannerAd.simpleName}___onBannerClicked", loadAd)
        bannerAd.getBannerListener()?.onClick()
    }

    override fun onBannerClose(atAdInfo: ATAdInfo?) {
        AdUtils.logWarn("${bannerAd.simpleName}___onBannerClose", loadAd)
        bannerAd.getBannerListener()?.onAdClose()
    }

    override fun onBannerFailed(adError: AdError?) {//type:请求失败
        AdUtils.logWarn("${bannerAd.simpleName}___onBannerFailed" +
                "___code=${adError?.code}" +
                ",msg=${adError?.desc}", loadAd)
        // The error is stored on the controller before the callback fires, so the receiver can
        // read it; a null adError gives code "null" and a null description.
        bannerAd.adError = com.teltalor.sdk.loadAd.model.AdError(adError?.code.toString(), adError?.desc)
        bannerAd.loadCallBack?.invoke(Pair.create(false, bannerAd))
    }

    override fun onBannerLoaded() {
        AdUtils.logWarn("${bannerAd.simpleName}___onBannerLoaded", loadAd)
        // ecpm is read in RMB cents from the top ad and truncated (152.7 becomes 152), or set to 0
        // when missing; a null view or status leaves ecpm unchanged.
        bannerAd.mBannerView?.let {
            it.checkAdStatus()?.also { adStatusInfo ->
                bannerAd.ecpm = adStatusInfo.getATTopAdInfo()?.getEcpm(ATAdConst.CURRENCY.RMB_CENT)?.toInt() ?: 0
            }
        }
        bannerAd.loadCallBack?.invoke(Pair.create(true, bannerAd))
    }

    override fun onBannerShow(atAdInfo: ATAdInfo?) {
        AdUtils.logWarn("${bannerAd.simpleName}___onBannerShow", loadAd)
        bannerAd.getBannerListener()?.onShow()
    }
}
