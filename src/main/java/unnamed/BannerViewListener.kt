/*
 * Relays banner events from the ad SDK's listener to a FunLinkBannerAd. Each event is logged with
 * the ad's name and LoadAd, then passed to the banner listener when one is set. Load results go
 * through mLoadCallBack instead, as a Pair of success flag and ad. The ad's view, ecpm or adError
 * is stored first, so the callback sees them.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.base.interfaces.AdViewBannerListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn

class BannerViewListener(
    private val funLinkBannerAd: FunLinkBannerAd,
    private val loadAd: LoadAd
) : AdViewBannerListener {
    
    override fun onClosed() {
        logWarn(funLinkBannerAd.simpleName + "___onAdClosed", loadAd)
        funLinkBannerAd.getBannerListener()?.onAdClose()
    }
    
    /**
     * 广告曝光
     */
    override fun onAdExposure() {
        logWarn(funLinkBannerAd.simpleName + "___onAdExposure", loadAd)
        funLinkBannerAd.getBannerListener()?.onShow()
        
    }
    
    /**
     * 广告点击
     */
    override fun onAdClick(id: String?) {
        logWarn(funLinkBannerAd.simpleName + "___onAdClick", loadAd)
        funLinkBannerAd.getBannerListener()?.onClick()
    }
    
    override fun onReceived(view: View?) {
        // The view and ecpm are set before the callback fires, and ecpm falls back to 0 when
        // mFLBanner is null.
        funLinkBannerAd.mBannerView = view
        funLinkBannerAd.ecpm = funLinkBannerAd.mFLBanner?.ecpm ?: 0
        logWarn(funLinkBannerAd.simpleName + "___onAdReady" + (if (AdDebugConfig.isShowPrice) "___cpm=" + funLinkBannerAd.ecpm + "___" else ""), loadAd)
        funLinkBannerAd.mLoadCallBack.invoke(Pair.create(true, funLinkBannerAd))
    }
    
    /**
     * 广告加载失败
     */
    override fun onAdFailed(error: FLError?) {
        logWarn(funLinkBannerAd.simpleName + "___onAdFailed" + "___code=" + error?.code + ",message=" + error?.msg, loadAd)
        // A null error gives the code string "null" and a null message.
        funLinkBannerAd.adError = AdError(error?.code.toString(), error?.msg)
        funLinkBannerAd.mLoadCallBack.invoke(Pair.create(false, funLinkBannerAd))
    }
}
