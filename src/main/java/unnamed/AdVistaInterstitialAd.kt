/*
 * Wraps an AdVista interstitial as a BaseAdController. loadAd stores the LoadAd and context,
 * builds the request parameters and hands the SDK an AdVistaInterstitialAdListener that is given
 * this controller. show, isReady and destroy4 then act through mTemplateAd's controller proxy.
 * loadAd must run first, and mTemplateAd is assigned outside this class.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.jiaads.advista.mob.ad.TemplateAd
import com.jiaads.advista.sdk.AdLoadParams
import com.jiaads.advista.sdk.AdvistaSdk
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class AdVistaInterstitialAd(val loadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {

    private var mContext: Activity? = null

    /**
     * Public so the load listener can set it. Every use here goes through safe calls, so null
     * simply means nothing is loaded.
     */
    var mTemplateAd: TemplateAd? = null

    var simpleName = "loadInterstitial___AdVista"

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mTemplateAd?.adControllerProxy?.isReady}", adLoad)
        // This is true only when the proxy reports isReady as true. A null template or proxy gives
        // false.
        return if (mTemplateAd?.adControllerProxy?.isReady == true && mTemplateAd != null) {
            true
        } else {
            false
        }
    }

    override fun show() {
        mTemplateAd?.adControllerProxy?.showAd()
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // Passing a Context that is not an Activity throws ClassCastException here.
        this.mContext = context as Activity
        this.adLoad = loadAd
        // Sound is muted only when videoMuted equals 1; any other value, including null, leaves it
        // on. Shake falls back to false when enableShake is null.
        val adLoadParams = AdLoadParams.Builder()
            .setSposId(loadAd.codeId)
            .setMute(adLoad?.videoMuted == 1)
            .setShakeButton(adLoad?.enableShake ?: false)
            .setLoadTimeOut(5000)
            .build()
        AdvistaSdk.getInstance()
            .loadInterstitialAd(mContext, adLoadParams, AdVistaInterstitialAdListener(this, loadAd))
    }

    override fun destroy4() {
        mTemplateAd?.adControllerProxy?.closeAd()
        // Cleared after closing, so isReady then reports false and show does nothing.
        mTemplateAd = null
    }

    override fun notifyWin(data: BinddingData?, otherData: BinddingData?) {

    }

    override fun notifyLoss(data: BinddingData?) {

    }


}
