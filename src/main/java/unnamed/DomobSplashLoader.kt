/*
 * Adapts a Domob template splash ad to BaseAdController. loadSplashAd builds a DMAdConfig and asks
 * DMAdSdk to load, passing results to a DomobSplashAdListener built on this loader. Within this
 * class, mSplashAd changes only through the companion setSplashAd and through destroy4. While it
 * is null, isReady gives false and show, the bidding notifications and destroy4 do nothing.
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

class DomobSplashLoader(private var mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {
    private var mContext: Context? = null
    private var mSplashAd: DMTemplateAd? = null

    //logtag
    var simpleName = "loadSplash___DM"
    
    /**
     * True only when a template ad is set and it reports isReady.
     */
    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mSplashAd?.isReady}", adLoad)
        return mSplashAd?.run {
            isReady
        } ?: false && mSplashAd != null
    }

    override fun show() {
        getViewGroup()?.let {
            mSplashAd?.showSplashAd(it)
        }
    }

    /**
     * Loss is reported with the price from bindingData and DMAdBiddingCode.UNKNOWN as the reason.
     */
    override fun notifyLoss(bindingData: BinddingData?) {
        mSplashAd?.biddingFailed(getBindingPrice(bindingData).toLong(), DMAdBiddingCode.UNKNOWN)
    }

    /**
     * The success price comes from bindingData1, not bindingData.
     */
    override fun notifyWin(bindingData: BinddingData?, bindingData1: BinddingData?) {
        mSplashAd?.biddingSuccess(getBindingPrice(bindingData1).toLong())
    }

    override fun destroy4() {
        mSplashAd?.destroy()
        mSplashAd = null
    }

    /**
     * context must be an Activity, or the cast throws. The request id is set from loadAd.appId,
     * and the template size is the screen size in dp.
     */
    fun loadSplashAd(context: Context, loadAd: LoadAd) {
        mContext = context as Activity
        adLoad = loadAd

        val mConfig =
            DMAdConfig().setRequestId(loadAd.appId).setTemplateViewSize(
                AdUtils.getScreenWidthDp(context),
                AdUtils.getScreenHeightDp(context)
            )
                .setCodeId(loadAd.codeId)
        DMAdSdk.getInstance()
            .loadSplashAdTemplate(context, mConfig, DomobSplashAdListener(this, loadAd))
    }

    val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)?
        get() = mLoadCallBack

    companion object {
        @JvmStatic
        fun getSplashAd(adapter: DomobSplashLoader): DMTemplateAd? {
            return adapter.mSplashAd
        }

        @JvmStatic
        fun getSimpleName(adapter: DomobSplashLoader): String {
            return adapter.simpleName
        }

        /**
         * This is the hook through which a loaded DMTemplateAd reaches mSplashAd, since
         * loadSplashAd never assigns it.
         */
        @JvmStatic
        fun setSplashAd(adapter: DomobSplashLoader, templateAd: DMTemplateAd?) {
            adapter.mSplashAd = templateAd
        }

    }
}
