/*
 * Loads a Domob interaction template ad through DMAdSdk and takes part in bidding. The listener is
 * built with this instance, and the loaded ad is stored only through setInterstitialAd. Until that
 * happens, show, isReady and the bidding calls act on null, so they do nothing or return false.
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

/**
 * domob 插屏广告
 */
class DomobInterstitialAd(private val mLoadCallBack: (loadCallBack: Pair<Boolean, BaseAdController?>) -> Unit) : BaseAdController() {
    private var mInterstitialAd: DMTemplateAd? = null
    private var mContext: Activity? = null
    private var simpleName: String = "loadInterstitial___DM"
    fun loadInterstitial(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException if the context is not an Activity.
        mContext = context as Activity
        adLoad = loadAd
        // appId is passed as the request id and codeId as the code id.
        val dmAdConfig: DMAdConfig = DMAdConfig()
            .setRequestId(loadAd.appId)
            .setCodeId(loadAd.codeId)
        DMAdSdk.getInstance().loadInteractionAdTemplate(context, dmAdConfig, DomobTemplateListener(this, loadAd))
    }

    override fun show() {
        mInterstitialAd?.showInteractionAd(getShowActivity())
    }

    override fun notifyWin(newBestPrice: BinddingData?, secondBestPrice: BinddingData?) {
        // On a win, the SDK is told the second-best price, converted to Long.
        mInterstitialAd?.biddingSuccess(getBindingPrice(secondBestPrice).toLong())
    }

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mInterstitialAd?.isReady}", getAdLoad())
        // Elvis binds tighter than &&, so this reads (isReady ?: false) && non-null, which is
        // false whenever no ad is stored.
        return mInterstitialAd?.isReady ?: false && mInterstitialAd != null
    }

    override fun notifyLoss(newBestPrice: BinddingData?) {
        // On a loss, the winner's price is reported, and the reason is always UNKNOWN.
        mInterstitialAd?.biddingFailed(getBindingPrice(newBestPrice).toLong(), DMAdBiddingCode.UNKNOWN)
    }

    override fun destroy4() {
        mInterstitialAd?.destroy()
        mInterstitialAd = null
    }


    fun getSimpleName(): String {
        return simpleName
    }

    fun setInterstitialAd(mInterstitialAd: DMTemplateAd?) {
        this.mInterstitialAd = mInterstitialAd
    }

    fun getLoadCallBack(): (loadCallBack: Pair<Boolean, BaseAdController?>) -> Unit {
        return mLoadCallBack
    }
}
