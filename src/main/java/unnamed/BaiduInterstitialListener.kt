package unnamed

import android.util.Pair
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 百度插屏广告的回调
 */
internal class BaiduInterstitialListener(private val interstitialAd:BaiduInterstitialAd, private val loadAd: LoadAd) :
    ExpressInterstitialListener {
    override fun onADExposed() {
        logWarn("${interstitialAd.logTag}__onADExposed", loadAd)
        interstitialAd.interstitialListener?.onShow()
    }

    override fun onADExposureFailed() {
        logWarn("${interstitialAd.logTag}__onADExposureFailed", loadAd)
        val listener: AdInterstitialListener? = interstitialAd.interstitialListener
        if (listener != null) {
            // If code 20006 has no entry, the message gets an empty suffix.
            val errorContent = ErrorCodeEnum.get(20006)?.content?:""
            listener.onShowFail("onADExposureFailed="+errorContent)
        }
    }

    /**
     * Only logs; load success is reported from onAdCacheSuccess instead.
     */
    override fun onADLoaded() {
        logWarn("${interstitialAd.logTag}___onADLoaded", loadAd)
    }

    /**
     * Cache failure only logs and does not invoke the load callback.
     */
    override fun onAdCacheFailed() {
        logWarn("${interstitialAd.logTag}___onAdCacheFailed",loadAd)
    }

    /**
     * Success is reported once the ad is cached, not when it is loaded.
     */
    override fun onAdCacheSuccess() {
        // A null or empty ECPM level counts as 0; a non-numeric level throws
        // NumberFormatException.
        interstitialAd.ecpm = if(interstitialAd.baiduAd?.getECPMLevel().isNullOrEmpty()) 0 else (interstitialAd.baiduAd?.getECPMLevel()?:"0").toInt()
        // The price appears in the log only when AdDebugConfig.isShowPrice() is true.
        logWarn("${interstitialAd.logTag}___onAdCacheSuccess"+if(AdDebugConfig.isShowPrice()) "___cpm=${interstitialAd.ecpm}___" else "",loadAd);
        val loadCallBack = interstitialAd.loadCallBack
        if(loadCallBack != null){
            loadCallBack.invoke(Pair.create(true, interstitialAd))
        }
    }

    override fun onAdClick() {
        logWarn("${interstitialAd.logTag}___onAdClick",loadAd);
        interstitialAd.interstitialListener?.onClick()
    }

    override fun onAdClose() {
        logWarn("${interstitialAd.logTag}___onAdClose",loadAd);
        interstitialAd.interstitialListener?.onAdClose()
    }

    /**
     * Both failure paths store adError before notifying, so callers can read it from the
     * controller.
     */
    override fun onAdFailed(code: Int, message: String?) {
        logWarn("${interstitialAd.logTag}__onAdFailed___code=$code,message=$message",loadAd)
        interstitialAd.adError = AdError(code.toString(), message)
        val loadCallBack = interstitialAd.loadCallBack
        if(loadCallBack != null){
            loadCallBack.invoke(Pair.create(false, interstitialAd))
        }
    }

    override fun onLpClosed() {
        logWarn("${interstitialAd.logTag}___onLpClosed",loadAd);
    }

    override fun onNoAd(code: Int, message: String?) {
        logWarn("${interstitialAd.logTag}__onNoAd___code=$code,message=$message",loadAd);
        interstitialAd.adError = AdError(code.toString(), message)
        val loadCallBack = interstitialAd.loadCallBack
        if(loadCallBack != null){
            loadCallBack.invoke(Pair.create(false, interstitialAd))
        }
    }

}
