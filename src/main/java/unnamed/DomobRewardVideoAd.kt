/*
 * Wraps a Domob reward-video template ad behind BaseAdController. loadAd builds a DMAdConfig from
 * the LoadAd and asks DMAdSdk to load it, handing a DomobRewardVideoAdapter this controller and
 * the request. Within this class, mDMTemplateAd is only ever set to null, so any loaded ad must be
 * assigned from outside. While it is null, isReady is false and show, the bidding reports and
 * destroy4 do nothing. Bidding outcomes go back to the template ad as prices taken from
 * getBindingPrice.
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
 * Domob 激励视频广告
 * DMTemplateAd / DMAdSdk.loadRewardVideoAdTemplate
 */
class DomobRewardVideoAd(
    private val mLoadCallBack: Function1<Pair<Boolean, BaseAdController>, Unit>
) : BaseAdController() {

    internal var mDMTemplateAd: DMTemplateAd? = null
    private var mContext: Activity? = null
    internal var simpleName = "loadRewardVideo___DM"

    fun loadCallBack() = mLoadCallBack

    companion object {
        @JvmStatic
        fun getSimpleName(ad: DomobRewardVideoAd) = ad.simpleName
    }

    override fun isReady(): Boolean {
        AdUtils.logWarn("${this.simpleName}___isReady=${this.mDMTemplateAd?.isReady()}", this.adLoad)
        // True only when a template ad is held and it reports ready; a null ad yields false.
        return this.mDMTemplateAd?.isReady() == true && this.mDMTemplateAd != null
    }

    override fun show() {
        this.mDMTemplateAd?.showRewardVideoAd(this.getShowActivity())
    }

    override fun notifyLoss(data: BinddingData?) {
        // A lost auction reports the price from data, converted to Long, with an unknown reason
        // code.
        this.mDMTemplateAd?.biddingFailed(
            BaseAdController.getBindingPrice(data).toLong(),
            DMAdBiddingCode.UNKNOWN
        )
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // Throws ClassCastException when the context is not an Activity, before any SDK call is
        // made.
        this.mContext = context as Activity
        this.adLoad = loadAd
        val config = DMAdConfig()
            .setRequestId(loadAd.appId)
            .setRewardTime(12)
            .setThirdUserId(loadAd.userId)
            .setExtraData(getEncryptedRewardBody(context))
            .setCodeId(loadAd.codeId)
        DMAdSdk.getInstance().loadRewardVideoAdTemplate(
            context, config, DomobRewardVideoAdapter(this, loadAd)
        )
    }

    override fun notifyWin(data: BinddingData?, secondData: BinddingData?) {
        // On a win only the second price from secondData is reported; data itself is not used.
        this.mDMTemplateAd?.biddingSuccess(
            BaseAdController.getBindingPrice(secondData).toLong()
        )
    }

    override fun destroy4() {
        this.mDMTemplateAd?.destroy()
        // Clearing the reference after destroy makes isReady false, and later show or bidding
        // calls do nothing.
        this.mDMTemplateAd = null
    }
}
