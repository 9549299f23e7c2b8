package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.jiaads.advista.mob.ad.TemplateAd
import com.jiaads.advista.sdk.AdLoadParams
import com.jiaads.advista.sdk.AdvistaSdk
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * AdVista splash: TemplateAdListener2 stores the loaded ad and reports the load once its
 * resources are ready.
 */
class AdVistaSplashLoader(val loadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    var templateAd: TemplateAd? = null

    var simpleName = "loadSplash___AdVista"

    override fun isReady(): Boolean {
        return templateAd?.adControllerProxy?.isReady == true
    }

    override fun show() {
        templateAd?.adControllerProxy?.showAd()
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.adLoad = loadAd
        val adLoadParams = AdLoadParams.Builder().setSposId(loadAd.codeId).setLoadTimeOut(5000).build()
        AdvistaSdk.getInstance().loadSplashAd(context as Activity, adLoadParams, TemplateAdListener2(this, loadAd))
    }

    override fun destroy4() {
        templateAd?.adControllerProxy?.closeAd()
        templateAd = null
    }

    override fun notifyWin(data: BinddingData?, otherData: BinddingData?) {
    }

    override fun notifyLoss(data: BinddingData?) {
    }
}
