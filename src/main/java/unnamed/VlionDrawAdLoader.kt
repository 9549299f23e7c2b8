/*
 * Loads a draw ad through a VlionDrawAd and exposes it, its name and its load callback to the
 * listener classes. Load builds a full-screen slot config, attaches a DrawAdListenerAdapter and a
 * DrawVideoListener that both receive this loader, then starts the request. Bid results are sent
 * back to the ad with a price and a bidder source mapped from a BinddingData's source code.
 * destroy4 releases the ad.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import cn.vlion.ad.inland.base.adapter.VlionBidderSource
import cn.vlion.ad.inland.base.adapter.VlionLossReason
import cn.vlion.ad.inland.core.config.VlionSlotConfig
import cn.vlion.ad.inland.core.draw.VlionDrawAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class VlionDrawAdLoader(val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    internal var simpleName="loadDraw___Vlion"
        private set
    internal var mVlionDrawAd: VlionDrawAd?=null
        private set
    private var mContext: Activity?= null

    fun getLoadCallBack() = mLoadCallBack

    val vlionDrawAd get() = mVlionDrawAd

    override fun isReady(): Boolean {
        return true
    }

    override fun show() {

    }

    fun load(context: Context, loadAd: LoadAd) {
        // Throws ClassCastException when the context is not an Activity.
        this.mContext= context as Activity
        this.adLoad= loadAd
        // The slot size is the screen width by the display height in pixels, so the draw ad is
        // sized to the full screen.
        val vlionSlotConfig = VlionSlotConfig.Builder()
            .setSlotID(loadAd.codeId)
            .setSize(AdUtils.getScreenWidthPixels(context), DisplayUtil.getDisplayMetrics(context).heightPixels)
            .setTolerateTime(5f) // 设置容忍超时时长
            .setImageScale(1)
            .build()
        mVlionDrawAd = VlionDrawAd(mContext, vlionSlotConfig)
        mVlionDrawAd?.setVlionDrawListener(DrawAdListenerAdapter(this, loadAd))
        mVlionDrawAd?.setAdVideoListener(DrawVideoListener(this, loadAd))
        mVlionDrawAd?.loadAd()
    }

    override fun notifyLoss(data: BinddingData?) {
        // The price and the bidder source both come from data, with OtherReason as the loss
        // reason.
        mVlionDrawAd?.notifyWinPriceFailure(getBindingPrice(data).toDouble(), getBidderSource(data), VlionLossReason.OtherReason)
    }

    override fun notifyWin(data: BinddingData?, dataWin: BinddingData?) {
        mVlionDrawAd?.notifyWinPrice(getBindingPrice(dataWin).toDouble(), getBidderSource(dataWin))
    }

    override fun destroy4() {
        mVlionDrawAd?.destroy()
        mVlionDrawAd=null
    }

    companion object {
        /**
         * Static so that Java callers can use VlionDrawAdLoader.getSimpleName(loader).
         */
        @JvmStatic
        fun getSimpleName(loader: VlionDrawAdLoader) = loader.simpleName

        @JvmStatic
        fun getBidderSource(data: BinddingData?): VlionBidderSource {
            // CSJ and GroMore codes both map to ChuanShanJia. Null data or any unlisted code gives
            // OtherReason. For example, a TYPE_SigMob code gives Sigmob.
            return when (data?.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> VlionBidderSource.ChuanShanJia
                SdkEnum.TYPE_GDT.code -> VlionBidderSource.YouLiangHui
                SdkEnum.TYPE_BD.code -> VlionBidderSource.BaiDu
                SdkEnum.TYPE_KS.code -> VlionBidderSource.KuaiShou
                SdkEnum.TYPE_SigMob.code->  VlionBidderSource.Sigmob
                else -> VlionBidderSource.OtherReason
            }
        }
    }
}
