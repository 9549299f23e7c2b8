/*
 * Wraps a rewarded-video ad behind BaseAdWrapper: loadAd builds load parameters from LoadAd and
 * passes them, with a TapRewardAdListener made from this wrapper and loadAd, to the SDK's loader.
 * isReady, show and destroy4 all act through templateAd and do nothing useful while it is null.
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

class AdvistaRewardVideoAd(val loadCallBack: ((i: Pair<Boolean, BaseAdWrapper>) -> Unit)) : BaseAdWrapper() {
    private var activity: Activity? = null
    var simpleName = "loadRewardVideo___AdVista"
    /**
     * Cleared by destroy4, after which isReady returns false and show does nothing.
     */
    var templateAd: TemplateAd? = null

    /**
     * True only when templateAd exists and its controller proxy reports ready; a null proxy counts
     * as not ready.
     */
    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${templateAd?.adControllerProxy?.isReady()}", adLoad)
        if (templateAd != null) {
            if (templateAd?.adControllerProxy?.isReady() == true) {
                if (templateAd != null) {
                    return true
                }
            }
        }
        return false
    }

    override fun show() {
        templateAd?.adControllerProxy?.showAd()
    }

    override fun destroy4() {
        templateAd?.adControllerProxy?.closeAd()
        templateAd = null
    }

    override fun notifyWin(data: BinddingData?, otherData: BinddingData?) {

    }

    override fun notifyLoss(data: BinddingData?) {

    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException if context is not an Activity, so callers must pass
        // one.
        this.activity = context as Activity
        adLoad = loadAd
        val adLoadParams = AdLoadParams.Builder()
            .setSposId(loadAd.codeId)
            .setUserId(loadAd.userId ?: "")
            .setExtraInfo(getEncryptedRewardBody(context))
            .setMute(adLoad?.videoMuted == 1)
            //是否支持摇一摇
            .setShakeButton(adLoad?.enableShake?:false)
            //设置加载超时时长，单位ms
            .setLoadTimeOut(5 * 1000)
            .build()

        AdvistaSdk.getInstance().loadRewardVideoAd(activity, adLoadParams, TapRewardAdListener(this, loadAd))
    }
}
