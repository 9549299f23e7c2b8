/*
 * Loads a Vlion banner into an Activity, places it in the controller's view group on show and
 * reports bidding results to the Vlion SDK. load builds the slot config, creates the banner,
 * attaches a VlionBannerEventListener bound to this loader and starts loading, and the listener
 * reads the loader's callback. The companion maps the bid's SDK source to Vlion's bidder enum.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import cn.vlion.ad.inland.base.adapter.VlionBidderSource
import cn.vlion.ad.inland.base.adapter.VlionLossReason
import cn.vlion.ad.inland.core.banner.VlionBannerAd
import cn.vlion.ad.inland.core.config.VlionSlotConfig
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class VlionBannerLoader(
    private var mLoadCallBack: (
        (Pair<Boolean, BaseAdController>) -> Unit
    )
) : BaseAdController() {
    private var mVlionBannerAd: VlionBannerAd? = null
    private var simpleName = "loadBanner___Vlion"
    private var mContext: Activity? = null
    /**
     * The loader is ready only when a banner exists and Vlion reports it valid, so it is false
     * before load and after destroy4.
     */
    override fun isReady(): Boolean {
        AdUtils.logWarn(
            "$simpleName" + "___isReady=" + (mVlionBannerAd?.isAdValid), adLoad
        )
        return (mVlionBannerAd != null) && mVlionBannerAd!!.isAdValid && mVlionBannerAd != null


    }

    override fun show() {
        // The container is emptied first so only this banner is shown in it. With no view group,
        // nothing happens.
        getViewGroup()?.run {
            removeAllViews()
            addView(mVlionBannerAd)
        }

    }


    fun load(
        context: Context,
        loadAd: LoadAd,
    ) {
        // The context must be an Activity, or this cast throws ClassCastException before adLoad is
        // set.
        this.mContext = context as Activity
        adLoad = loadAd
        val vlionSlotConfig = VlionSlotConfig.Builder()
            .setSlotID(loadAd.codeId)
            .setTolerateTime(5f)
            .setImageScale(1)
            .build()

        //创建vlion广告实例
        mVlionBannerAd = VlionBannerAd(mContext, vlionSlotConfig)
        mVlionBannerAd?.setVlionBannerListener(VlionBannerEventListener(
            this,
            loadAd,
        ))

        //加载广告
        mVlionBannerAd?.loadAd()

    }

    override fun notifyLoss(data: BinddingData?) {
        // A loss reports the price and source from data, with a generic reason.
        mVlionBannerAd?.notifyWinPriceFailure(getBindingPrice(data).toDouble(), toBidderSource(data), VlionLossReason.OtherReason)
    }

    override fun notifyWin(data: BinddingData?,highPrice: BinddingData?) {
        // A win reports the price and source of highPrice, not of data.
        mVlionBannerAd?.notifyWinPrice(getBindingPrice(highPrice).toDouble(), toBidderSource(highPrice))
    }

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdController>) -> Unit)? {
        return mLoadCallBack
    }

    override fun destroy4() {
        mVlionBannerAd?.destroy()
        mVlionBannerAd = null
    }

    companion object {

        @JvmStatic
        fun getVlionBannerAd(loader: VlionBannerLoader): VlionBannerAd? {
            return loader.mVlionBannerAd
        }

        @JvmStatic
        fun getSimpleName(loader: VlionBannerLoader): String {
            return loader.simpleName
        }

        @JvmStatic
        fun toBidderSource(data: BinddingData?): VlionBidderSource {
            return when (data?.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code,
                 SdkEnum.TYPE_CSJ_GroMore.code -> {
                    return VlionBidderSource.ChuanShanJia
                }
                SdkEnum.TYPE_GDT.code -> {
                    return VlionBidderSource.YouLiangHui
                }
                SdkEnum.TYPE_BD.code -> {
                    return VlionBidderSource.BaiDu
                }
                SdkEnum.TYPE_KS.code -> {
                    return VlionBidderSource.KuaiShou
                }
                SdkEnum.TYPE_SigMob.code -> {
                    return VlionBidderSource.Sigmob
                }
                else -> {
                    VlionBidderSource.OtherReason

                }
            }
        }
    }
}
