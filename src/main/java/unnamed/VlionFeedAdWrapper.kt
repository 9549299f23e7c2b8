/*
 * Wraps a Vlion feed ad as a BaseAdController. loadAd builds a slot config from the LoadAd,
 * creates the ad and attaches a VlionFeedListenerAdapter that holds this controller. That listener
 * reaches the constructor's callback through getLoadCallBack. Bid results go back to Vlion with
 * the binding price as a Double and a bidder source mapped from the other SDK. destroy4 clears
 * both the ad and feedView.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View

import cn.vlion.ad.inland.base.adapter.VlionBidderSource
import cn.vlion.ad.inland.base.adapter.VlionLossReason
import cn.vlion.ad.inland.core.config.VlionSlotConfig
import cn.vlion.ad.inland.core.feed.VlionFeedAd

import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class VlionFeedAdWrapper(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {

    private var mContext: Activity? = null
    var simpleName: String = "loadFeed___Vlion"

    var vlionFeedAd: VlionFeedAd? = null

    var feedView: View? = null

    /**
     * Always reports ready, and show does nothing; this controller does not gate or show the ad
     * itself.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun show() {
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or the cast throws ClassCastException.
        this.mContext = context as Activity
        this.adLoad = loadAd
        // A missing width or height becomes 0f in the slot size.
        val vlionSlotConfig = VlionSlotConfig.Builder()
            .setSlotID(loadAd.codeId)
            .setSize(loadAd.width?.toFloat() ?: 0f,loadAd.height?.toFloat()?:0f)
            .setTolerateTime(5f)
            .setImageScale(1).build()
        this.vlionFeedAd = VlionFeedAd(mContext, vlionSlotConfig)
        vlionFeedAd?.setVlionFeedListener(VlionFeedListenerAdapter(this, loadAd))
        vlionFeedAd?.loadAd()
    }

    override fun notifyLoss(data: BinddingData?) {
        // Losses always report VlionLossReason.OtherReason, whatever the winning source.
        vlionFeedAd?.notifyWinPriceFailure(getBindingPrice(data).toDouble(), getBidderSource(data),VlionLossReason.OtherReason)
    }

    override fun notifyWin(dataWin: BinddingData?, data: BinddingData?) {
        vlionFeedAd?.notifyWinPrice(getBindingPrice(data).toDouble(),getBidderSource(data))
    }

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdController>) -> Unit)? {
        return mLoadCallBack
    }

    override fun destroy4() {
        // The ad and feedView are both nulled, so later bid or destroy calls do nothing.
        vlionFeedAd?.destroy()
        vlionFeedAd = null
        feedView = null
    }
    companion object {
        /**
         * Maps the winning source code to a Vlion bidder source. TYPE_CSJ and TYPE_CSJ_GroMore
         * both map to ChuanShanJia. Null data, a null source, or any code not listed gives
         * OtherReason.
         */
        private fun getBidderSource(data: BinddingData?):VlionBidderSource {
            return if(data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_CSJ.code || data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_CSJ_GroMore.code) {
                VlionBidderSource.ChuanShanJia
            }else if(data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
                VlionBidderSource.YouLiangHui
            }else if(data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_BD.code) {
                VlionBidderSource.BaiDu
            }else if(data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
                VlionBidderSource.KuaiShou
            }else if(data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_SigMob.code) {
                VlionBidderSource.Sigmob
            }else {
                VlionBidderSource.OtherReason
            }
        }

    }
}
