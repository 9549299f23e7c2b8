/*
 * Wraps one draw-style ad from an external ad SDK as a BaseAdController. loadAd must run first: it
 * stores the Activity and LoadAd, builds the request parameters and creates the SDK instance that
 * notifyWin, notifyLoss and destroy4 use afterwards. Before loadAd, or after destroy4, the bidding
 * reports do nothing because that instance is null. Load results go to a DrawAdLoadListener3 built
 * with this controller, and loadCallBack exposes the constructor callback.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import com.seldenix.ssp.ad.api.SAAllianceAd
import com.seldenix.ssp.ad.api.SAAllianceAdParams
import com.seldenix.ssp.ad.api.SAAllianceAdSdk
import com.seldenix.ssp.ad.api.draw.SADrawAd
import com.seldenix.ssp.ad.event.AdnTypeEnum
import com.seldenix.ssp.ad.event.CurrencyEnum
import com.seldenix.ssp.ad.event.LoseReasonEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class AllianceDrawAd(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {
    val simpleName = "loadDrawAd___YouT"

    //==========广告实例对象
    private var mSAAllianceAdSdk: SAAllianceAd? = null
    var mSaDrawAd: SADrawAd? = null
    var mDrawAdView: View? = null
    private var mContext: Activity? = null

    /**
     * Read-only access to the constructor callback, which takes a Pair of a success flag and this
     * controller.
     */
    val loadCallBack: (Pair<Boolean, BaseAdController>) -> Unit
        get() = this.mLoadCallBack

    override fun notifyLoss(data: BinddingData?) {
        // Reports a lost bid in CNY at the price taken from data. The network type is
        // YT_NON_BIDDING only when data's ad source code equals TYPE_YouT's code; otherwise it is
        // OTHER.
        mSAAllianceAdSdk?.let {
            it.notifyBiddingLose(
                getBindingPrice(data).toFloat(),
                CurrencyEnum.CNY,
                if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER,
                LoseReasonEnum.PRICE_LOW, null
            )
        }
    }

    override fun notifyWin(data: BinddingData?, topData: BinddingData?) {
        mSAAllianceAdSdk?.let {
            // Unlike notifyLoss, both the winning price and the network type come from topData,
            // not data.
            it.notifyBiddingWin(
                getBindingPrice(topData).toFloat(),
                CurrencyEnum.CNY,
                if (topData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER,
                null
            )
        }

    }

    override fun destroy4() {
        mSaDrawAd?.destroy()
        mSaDrawAd = null
        mSAAllianceAdSdk = null
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun show() {
    }

    fun loadAd(context: Context, binddStrId: LoadAd) {
        // Throws ClassCastException if the caller passes a Context that is not an Activity.
        val activity = context as Activity
        this.mContext = activity
        this.adLoad = binddStrId
        //广告参数
        val saAllianceAdParams = SAAllianceAdParams()
        saAllianceAdParams.setPosId(binddStrId.codeId)
        // Mute is requested only when videoMuted is exactly 1; null or any other value passes
        // false.
        saAllianceAdParams.setMute(adLoad?.videoMuted == 1)
        saAllianceAdParams.setImageAcceptedWidth(AdUtils.getScreenWidthDp(context).toInt())
        // 图片返回高度传0
        saAllianceAdParams.setImageAcceptedHeight(0)
        //实例化SAAllianceAd
        mSAAllianceAdSdk =
            SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity)
        //加载广告
        mSAAllianceAdSdk?.loadSADrawAd(saAllianceAdParams, DrawAdLoadListener3(this, binddStrId))


    }

    companion object {
        @JvmStatic
        fun getSimpleName(drawAd: AllianceDrawAd) = drawAd.simpleName
    }
}
