/*
 * Wraps a rewarded video from the imported reward SDK. loadRewardVideo builds a slot config for
 * loadAd.codeId at a fixed 1080×1920 size, creates the ad, attaches VlionRewardVideoListener2 and
 * starts loading. show plays the ad on getShowActivity. Readiness requires the ad to report itself
 * valid, not merely to exist. Bid results name a bidder source mapped from the competing entry's
 * source code, and destroy4 destroys the ad and nulls it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import cn.vlion.ad.inland.base.adapter.VlionBidderSource
import cn.vlion.ad.inland.base.adapter.VlionLossReason
import cn.vlion.ad.inland.core.config.VlionSlotConfig
import cn.vlion.ad.inland.core.reward.VlionRewardedVideoAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardVideoAd2(val loadCallBack : (Pair<Boolean, BaseAdWrapper>) -> Unit) : BaseAdWrapper() {
    var simpleName = "loadRewardVideo___Vlion"

    var mVlionRewardedVideoAd: VlionRewardedVideoAd? = null
        get() = field
        set(value){ field = value }

    private var mContext : Activity? = null

    override fun isReady(): Boolean {
            // Logs the validity flag on each call, before deciding.
            AdUtils.logWarn("$simpleName" + "___isReady=${mVlionRewardedVideoAd?.isAdValid}", adLoad)
            return mVlionRewardedVideoAd != null && mVlionRewardedVideoAd!!.isAdValid && mVlionRewardedVideoAd != null
    }

    override fun show() {
        mVlionRewardedVideoAd?.showAd(getShowActivity())
    }

    fun loadRewardVideo(context: Context, loadAd: LoadAd) {
        mContext = context as Activity?
        adLoad = loadAd

        val slotConfig = VlionSlotConfig.Builder()
            .setSlotID(loadAd.codeId) //广告位id
            .setSize(1080f, 1920f) //广告的宽高
            .setTolerateTime(5f) //广告的容错时间
            .setImageScale(1).build()
        mVlionRewardedVideoAd = VlionRewardedVideoAd(context, slotConfig).apply {
            setVlionRewardVideoListener(VlionRewardVideoListener2(this@RewardVideoAd2, loadAd))
        }
        mVlionRewardedVideoAd?.loadAd()
    }

    companion object{
        /**
         * Maps a competing entry's source code to the SDK's bidder enum. CSJ and its GroMore
         * variant both give ChuanShanJia, and null or unlisted codes stay OtherReason; for
         * example, an entry carrying TYPE_KS's code yields KuaiShou.
         */
        private fun getBidderSource(price: BinddingData?): VlionBidderSource{
            var bidderSource = VlionBidderSource.OtherReason
            val format = price?.mAdLoad?.adSource?.code
            if (format == SdkEnum.TYPE_CSJ.code || format == SdkEnum.TYPE_CSJ_GroMore.code) {
                bidderSource = VlionBidderSource.ChuanShanJia
            } else if (format == SdkEnum.TYPE_GDT.code) {
                bidderSource = VlionBidderSource.YouLiangHui
            } else if (format == SdkEnum.TYPE_BD.code) {
                bidderSource = VlionBidderSource.BaiDu
            } else if (format == SdkEnum.TYPE_KS.code) {
                bidderSource = VlionBidderSource.KuaiShou
            } else if (format == SdkEnum.TYPE_SigMob.code) {
                bidderSource = VlionBidderSource.Sigmob
            }
            return bidderSource
        }
    }

    override fun notifyLoss(price: BinddingData?) {
        // The loss report sends the winner's price as a Double with its source, always with the
        // reason OtherReason.
        mVlionRewardedVideoAd?.notifyWinPriceFailure(
            getBindingPrice(price).toDouble(), getBidderSource(price),
            VlionLossReason.OtherReason
        )
    }

    override fun notifyWin(price: BinddingData?, price2: BinddingData?) {
        // The win report sends price2, the runner-up entry, and its source, not this ad's own
        // price.
        mVlionRewardedVideoAd?.notifyWinPrice(
            getBindingPrice(price2).toDouble(),
            getBidderSource(price2)
        )
    }

    override fun destroy4() {
        mVlionRewardedVideoAd?.destroy()
        mVlionRewardedVideoAd = null
    }

}
