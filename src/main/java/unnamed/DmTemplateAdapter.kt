/*
 * Wraps one DM feed template ad behind the BaseAdController contract. load records the LoadAd and
 * builds a DMAdConfig that uses the appId as request id, the codeId, and video sound off. It then
 * starts the request with a DomobTemplateLoadListener that receives this adapter. The dmTemplateAd
 * field and its companion accessors let that code store the loaded ad. Bid results and destroy4
 * then act on that stored ad, and each one does nothing while it is null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair

import com.bririvan.sdk.common.code.DMAdBiddingCode
import com.bririvan.sdk.common.config.DMAdConfig
import com.bririvan.sdk.platform.DMAdSdk
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class DmTemplateAdapter internal constructor(private val mLoadCallBack: (
    Pair<Boolean, BaseAdController>
) -> Unit) :
    BaseAdController() {
    private var mContext: Activity? = null
    internal var dmTemplateAd: DMTemplateAd? = null

    override fun show() {
        //不需要
    }

    override fun notifyLoss(data: BinddingData?) {
        dmTemplateAd?.biddingFailed(getBindingPrice(data).toLong(), DMAdBiddingCode.UNKNOWN)
    }

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdController>) -> Unit) {
        return mLoadCallBack
    }

    internal val simpleName: String = "loadRewardVideo___DM"


    override fun isReady(): Boolean {
        // Always reports ready, even before any ad has been stored.
        return true
    }

    override fun destroy4() {
        dmTemplateAd?.destroy()
        dmTemplateAd = null
    }

    override fun notifyWin(lossAdSource: BinddingData?, winAdSource: BinddingData?) {
        dmTemplateAd?.biddingSuccess(getBindingPrice(winAdSource).toLong())
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException if the context passed in is not an Activity.
        mContext = context as Activity
        adLoad = loadAd
        val config = DMAdConfig()
            .setRequestId(loadAd.appId)
            .setCodeId(loadAd.codeId)
            .setCloseVideoSound(true)
        DMAdSdk.getInstance().loadFeedAdTemplate(context, config, DomobTemplateLoadListener(this,loadAd))
    }

    companion object {
        @JvmStatic fun getSimpleName(adapter: DmTemplateAdapter) = adapter.simpleName
        @JvmStatic fun getDmTemplateAd(adapter: DmTemplateAdapter) = adapter.dmTemplateAd
        @JvmStatic fun setDmTemplateAd(adapter: DmTemplateAdapter, ad: DMTemplateAd?) { adapter.dmTemplateAd = ad }
    }
}
