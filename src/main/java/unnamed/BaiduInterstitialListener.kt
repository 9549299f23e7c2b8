/*
 * Relays Baidu express interstitial events to the wrapping BaiduInterstitialAd and logs each one
 * with the shared LoadAd. Load outcomes go through the ad's mLoadCallBack as a Pair. Success is
 * true with the ad, sent only once the cache succeeds. Failure is false, sent after adError is set
 * by onAdFailed or onNoAd. Display events go to whatever interstitial listener the ad returns when
 * each event arrives.
 */
package unnamed

import android.util.Pair
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn

/**
 * 百度插屏广告的回调
 */
internal class BaiduInterstitialListener(private val interstitialAd:BaiduInterstitialAd, private val loadAd: LoadAd) :
    ExpressInterstitialListener {
    override fun onADExposed() {
        logWarn("${interstitialAd.simpleName}__onADExposed", loadAd)
        // When no interstitial listener is registered, the event is only logged.
        interstitialAd.getInterstitialListener()?.onShow()
    }

    override fun onADExposureFailed() {
        logWarn("${interstitialAd.simpleName}__onADExposureFailed", loadAd)
        val listener: AdInterstitialListener? = interstitialAd.getInterstitialListener()
        if (listener != null) {
            // The message is the event name plus the content of ErrorCodeEnum 20006, or an empty
            // string when that code has no entry.
            val errorContent = ErrorCodeEnum.get(20006)?.content?:""
            listener.onShowFail("onADExposureFailed="+errorContent)
        }
    }

    /**
     * Only logs; the load callback waits for onAdCacheSuccess, so callers hear true only after
     * caching succeeds.
     */
    override fun onADLoaded() {
        logWarn("${interstitialAd.simpleName}___onADLoaded", loadAd)
    }

    override fun onAdCacheFailed() {
        logWarn("${interstitialAd.simpleName}___onAdCacheFailed",loadAd)
    }

    override fun onAdCacheSuccess() {
        // ecpm comes from the video ad's ECPM level string: null or empty gives 0, otherwise it is
        // parsed, e.g. "150" gives 150. It is set before the callback so the receiver sees the
        // price.
        interstitialAd.ecpm = if(interstitialAd.mBaiduScreenVideoAd?.getECPMLevel().isNullOrEmpty()) 0 else (interstitialAd.mBaiduScreenVideoAd?.getECPMLevel()?:"0").toInt()
        logWarn("${interstitialAd.simpleName}___onAdCacheSuccess"+if(AdDebugConfig.isShowPrice()) "___cpm=${interstitialAd.ecpm}___" else "",loadAd);
        val loadCallBack = interstitialAd.mLoadCallBack
        if(loadCallBack != null){
            loadCallBack.invoke(Pair.create(true, interstitialAd))
        }
    }

    override fun onAdClick() {
        logWarn("${interstitialAd.simpleName}___onAdClick",loadAd);
        interstitialAd.getInterstitialListener()?.onClick()
    }

    override fun onAdClose() {
        logWarn("${interstitialAd.simpleName}___onAdClose",loadAd);
        interstitialAd.getInterstitialListener()?.onAdClose()
    }

    override fun onAdFailed(code: Int, message: String?) {
        logWarn("${interstitialAd.simpleName}__onAdFailed___code=$code,message=$message",loadAd)
        // adError is set before the callback so the false result carries this code and message.
        interstitialAd.adError = AdError(code.toString(), message)
        val loadCallBack = interstitialAd.mLoadCallBack
        if(loadCallBack != null){
            loadCallBack.invoke(Pair.create(false, interstitialAd))
        }
    }

    override fun onLpClosed() {
        logWarn("${interstitialAd.simpleName}___onLpClosed",loadAd);
    }

    /**
     * Handled the same as onAdFailed: the error is stored, then false is reported.
     */
    override fun onNoAd(code: Int, message: String?) {
        logWarn("${interstitialAd.simpleName}__onNoAd___code=$code,message=$message",loadAd);
        interstitialAd.adError = AdError(code.toString(), message)
        val loadCallBack = interstitialAd.mLoadCallBack
        if(loadCallBack != null){
            loadCallBack.invoke(Pair.create(false, interstitialAd))
        }
    }

}
