/*
 * Forwards DMTemplateAd interaction events for a DomobInterstitialAd, logging each one and passing
 * it to the interstitial listener when present. A successful render is what reports the load as a
 * success through the load callback. A render failure goes to the listener's onShowFail with its
 * code and message, not to the load callback.
 */
package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.LoadAd

class TemplateInteractionListener(private val domobInterstitialAd: DomobInterstitialAd, private val loadAd: LoadAd) : DMTemplateAd.AdInteractionListener {
    
    override fun onAdClick() {
        AdUtils.logWarn(domobInterstitialAd.getSimpleName() + "___onAdClick", loadAd)
        domobInterstitialAd.getInterstitialListener()?.onClick()
    }
    
    override fun onAdClose() {
        AdUtils.logWarn(domobInterstitialAd.getSimpleName() + "___onAdClose", loadAd)
        domobInterstitialAd.getInterstitialListener()?.onAdClose()
    }
    
    override fun onAdShow() {
        AdUtils.logWarn(domobInterstitialAd.getSimpleName() + "___onAdShow", loadAd)
        domobInterstitialAd.getInterstitialListener()?.onShow()
    }
    
    override fun onRenderFail(code: Int, msg: String?) {
        AdUtils.logWarn(domobInterstitialAd.getSimpleName() + "___onRenderFail" + "___code=" + code + ",message=" + msg, loadAd)
        domobInterstitialAd.getInterstitialListener()?.onShowFail("onRenderFail" + "___code=" + code + ",message=" + msg)
    }
    
    override fun onRenderSuccess() {
        // The load callback runs before the log line is written.
        domobInterstitialAd.getLoadCallBack().invoke(Pair.create(true, domobInterstitialAd))
        AdUtils.logWarn(domobInterstitialAd.getSimpleName() + "___onRenderSuccess", loadAd)
    }
}
