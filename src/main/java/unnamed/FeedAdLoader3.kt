/*
 * Loads an AdVista native template feed ad for one LoadAd and keeps the resulting TemplateAd and
 * its view. loadFeedAd builds AdLoadParams from the LoadAd and passes the result to a
 * FeedAdListener for this loader. The ad and view fields are set only through the companion
 * setters setTemplateAd and setAdView. isReady always returns true, and show, notifyWin and
 * notifyLoss have empty bodies.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import com.jiaads.advista.mob.ad.TemplateAd
import com.jiaads.advista.mob.view.BaseAdView
import com.jiaads.advista.sdk.AdLoadParams
import com.jiaads.advista.sdk.AdvistaSdk
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class FeedAdLoader3(private var mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {
    private var mContext: Activity? = null
    var mAdView: View? = null
    var mTemplateAd: TemplateAd? = null
    //logtag
    var simpleName: String = "loadFeed___AdVista"


    override fun isReady(): Boolean {
        return true
    }

    override fun show() {

    }

    override fun notifyLoss(data: BinddingData?) {

    }

    override fun notifyWin(data: BinddingData?, bindingData1: BinddingData?) {

    }

    /**
     * With no TemplateAd or proxy, the close call is skipped, but both fields are still nulled.
     */
    override fun destroy4() {
        mTemplateAd?.adControllerProxy?.closeAd()
        mTemplateAd=null
        mAdView = null


    }

    /**
     * context must be an Activity, or the cast throws. Width falls back to 370 when loadAd.width
     * is null, and height is WRAP_CONTENT. Mute is on only when videoMuted equals 1, so 0 or a
     * null adLoad gives false. Shake defaults to false.
     */
    fun loadFeedAd(context: Context, loadAd: LoadAd) {
        mContext = context as Activity
        adLoad = loadAd
        val adLoadParams = AdLoadParams.Builder().setSposId(loadAd.codeId).setWidth(
            loadAd?.width ?: 370
        ).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setMute(adLoad?.run {
            videoMuted == 1
        } ?: false).setShakeButton(adLoad?.enableShake ?: false).setLoadTimeOut(5000).build()

        AdvistaSdk.getInstance().loadNativeAd(mContext, adLoadParams, FeedAdListener(this, loadAd))
    }

    val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)?
        get() = mLoadCallBack

    companion object {
        @JvmStatic
        fun getAdView(adapter: FeedAdLoader3): View? {
            return adapter.mAdView
        }

        @JvmStatic
        fun getTemplateAd(adapter: FeedAdLoader3): TemplateAd? {
            return adapter.mTemplateAd;
        }

        @JvmStatic
        fun getSimpleName(adapter: FeedAdLoader3): String {
            return adapter.simpleName
        }

        /**
         * adView is stored as a plain View, so getAdView returns it without the BaseAdView type.
         */
        @JvmStatic
        fun setAdView(adapter: FeedAdLoader3, adView: BaseAdView?) {
            adapter.mAdView = adView
        }

        @JvmStatic
        fun setTemplateAd(adapter: FeedAdLoader3, templateAd: TemplateAd?) {
            adapter.mTemplateAd=templateAd
        }

    }

}
