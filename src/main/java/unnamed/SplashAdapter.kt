/*
 * Adapts a splash ad from the SAAllianceAd SDK to BaseAdController. load creates a fresh
 * SAAllianceAd from the SDK manager and requests a muted splash for the codeId, with a
 * SaSplashLoadListener bound to this adapter. mSASplashAd is internal, so that code can store the
 * loaded ad. show attaches an interaction listener to that splash ad and then shows it into the
 * view group through the SAAllianceAd. Bid results are reported in CNY through the SAAllianceAd.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.ViewGroup

import com.seldenix.ssp.ad.api.SAAllianceAd
import com.seldenix.ssp.ad.api.SAAllianceAdParams
import com.seldenix.ssp.ad.api.SAAllianceAdSdk
import com.seldenix.ssp.ad.api.splash.SASplashAd
import com.seldenix.ssp.ad.event.AdnTypeEnum
import com.seldenix.ssp.ad.event.CurrencyEnum
import com.seldenix.ssp.ad.event.LoseReasonEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class SplashAdapter internal constructor(private val mLoadCallBack: (
    Pair<Boolean,
            BaseAdController>
) -> Unit) :
    BaseAdController() {
    private var mSAAllianceAdSdk: SAAllianceAd? = null
    private var mContext: Activity? = null

    /**
     * isReady depends only on this reference, which load itself never assigns, so it stays false
     * until other code stores the ad.
     */
    internal var mSASplashAd: SASplashAd? = null

    override fun show() {
        val group: ViewGroup? = getViewGroup()
        mSASplashAd?.setSplashAdInteractionListener(SaSplashInteractionListener(this))
        // Without a view group nothing is shown, though the interaction listener is still
        // attached.
        if (group != null) mSAAllianceAdSdk?.showSplash(group)
    }

    override fun notifyLoss(data: BinddingData?) {
        // Sends the other source's price as a float with PRICE_LOW as the reason; the adn type is
        // YT_NON_BIDDING only when that source is YouT, otherwise OTHER.
        mSAAllianceAdSdk?.notifyBiddingLose(
            getBindingPrice(data).toFloat(), CurrencyEnum.CNY,
            if (SdkEnum.TYPE_YouT.code == data?.mAdLoad?.adSource?.code)
                AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER, LoseReasonEnum.PRICE_LOW, null
        )
    }

    val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)
        get() = mLoadCallBack

    internal val simpleName: String = "loadSplash___YouT"

    override fun isReady(): Boolean {
        return mSASplashAd != null
    }

    override fun destroy4() {
        // Only the splash ad is destroyed and cleared; mSAAllianceAdSdk is kept, and isReady
        // becomes false.
        mSASplashAd?.destroy()
        mSASplashAd = null
    }

    override fun notifyWin(lossAdSource: BinddingData?, winAdSource: BinddingData?) {
        mSAAllianceAdSdk?.notifyBiddingWin(
            getBindingPrice(winAdSource).toFloat(), CurrencyEnum.CNY,
            if (SdkEnum.TYPE_YouT.code == winAdSource?.mAdLoad?.adSource?.code)
                AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER, null
        )
    }

    fun load(context: Context, loadAd: LoadAd) {
        mContext = context as Activity
        adLoad = loadAd
        val params = SAAllianceAdParams()
        params.posId = loadAd.codeId
        params.mute = true
        // A new SAAllianceAd is created on each load, replacing any earlier one, so later bid and
        // show calls go to the latest.
        mSAAllianceAdSdk = SAAllianceAdSdk.getSAAllianceAdManager()
            .createSAAllianceAd(context as Activity)
        mSAAllianceAdSdk?.loadSASplashAd(
            params,
            null,
            3000,
            SaSplashLoadListener(this, loadAd)
        )
    }

    companion object {
        @JvmStatic
        fun getSimpleName(adapter: SplashAdapter) = adapter.simpleName
    }
}
