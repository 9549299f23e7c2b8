package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Forwards DMTemplateAd events to domobInterstitialAd. A load is reported successful only once
 * rendering succeeds.
 */
class TemplateInteractionListener(private val domobInterstitialAd: DomobInterstitialAd, private val loadAd: LoadAd) : DMTemplateAd.AdInteractionListener {
    
    override fun onAdClick() {
        logWarn(domobInterstitialAd.simpleName + "___onAdClick", loadAd)
        domobInterstitialAd.interstitialListener?.onClick()
    }
    
    override fun onAdClose() {
        logWarn(domobInterstitialAd.simpleName + "___onAdClose", loadAd)
        domobInterstitialAd.interstitialListener?.onAdClose()
    }
    
    override fun onAdShow() {
        logWarn(domobInterstitialAd.simpleName + "___onAdShow", loadAd)
        domobInterstitialAd.interstitialListener?.onShow()
    }
    
    override fun onRenderFail(code: Int, msg: String?) {
        logWarn(domobInterstitialAd.simpleName + "___onRenderFail" + "___code=" + code + ",message=" + msg, loadAd)
        // Render failure reaches onShowFail only. No failed load is reported through loadCallBack
        // here.
        domobInterstitialAd.interstitialListener?.onShowFail("onRenderFail" + "___code=" + code + ",message=" + msg)
    }
    
    override fun onRenderSuccess() {
        // The callback runs before the log line is written.
        domobInterstitialAd.loadCallBack?.invoke(Pair.create(true, domobInterstitialAd))
        logWarn(domobInterstitialAd.simpleName + "___onRenderSuccess", loadAd)
    }
}
