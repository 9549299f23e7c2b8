/*
 * Wraps a Vlion splash ad as a BaseAdController. loadSplashAd configures and starts the ad with a
 * VlionSplashAdapterListener, show places it in the controller's view group, and isReady follows
 * the SDK's own validity flag. Bidding outcomes are reported with the price from getBindingPrice
 * and the ad network mapped to a VlionBidderSource. destroy4 releases the ad and clears the field,
 * after which isReady returns false and show does nothing.
 */
package unnamed

import android.content.Context
import android.util.Pair
import cn.vlion.ad.inland.base.adapter.VlionBidderSource
import cn.vlion.ad.inland.base.adapter.VlionLossReason
import cn.vlion.ad.inland.core.config.VlionSlotConfig
import cn.vlion.ad.inland.core.splash.VlionSplashAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class VlionSplashAdapter(private var mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    var simpleName: String = "loadSplash___Vlion"
    private var mContext: Context? = null
    var mVlionSplashAd: VlionSplashAd? = null
    fun loadSplashAd(context: Context, loadAd: LoadAd) {
        mContext = context
        this.adLoad = loadAd
        // The slot requests a 1080 by 1920 size, a tolerate time of 5 and an image scale of 1 for
        // the given code id.
        val vlionSlotSplashSpace: VlionSlotConfig =
            VlionSlotConfig.Builder().setSlotID(loadAd.codeId)
                .setSize(1080f, 1920f)
                .setTolerateTime(5f)
                .setImageScale(1)
                .build()
        mVlionSplashAd = VlionSplashAd(mContext, vlionSlotSplashSpace)
        mVlionSplashAd?.setVlionSplashListener(VlionSplashAdapterListener(this, loadAd))
        mVlionSplashAd?.loadAd()
    }

    override fun show() {
        val group = getViewGroup()
        if (group != null) {
            mVlionSplashAd?.showAd(mContext, group)
        }
    }

    override fun isReady(): Boolean { // 开发者通过判断该方法也可以获取广告状态，具体与广告状态回调信息一致
        AdUtils.logWarn("${simpleName}___isReady=${mVlionSplashAd?.isAdValid}", adLoad)
        // Returns true only when an ad object exists and the SDK reports it valid; a null ad also
        // makes the second check false.
        return mVlionSplashAd != null && mVlionSplashAd?.isAdValid == true
    }

    override fun notifyWin(mAdLoad: BinddingData?, winAdLoad: BinddingData?) {
        // A win reports the price and source taken from winAdLoad, not from this controller's own
        // data.
        mVlionSplashAd?.notifyWinPrice(getBindingPrice(winAdLoad).toDouble(), toBidderSource(winAdLoad))
    }

    override fun notifyLoss(mAdLoad: BinddingData?) {
        // A loss reports the price and source taken from mAdLoad, with OtherReason as the loss
        // reason.
        mVlionSplashAd?.notifyWinPriceFailure(getBindingPrice(mAdLoad).toDouble(), toBidderSource(mAdLoad), VlionLossReason.OtherReason)
    }
    /**
     *请调用广告组件的destroy方法
     */
    override fun destroy4() {
        mVlionSplashAd?.destroy()
        mVlionSplashAd = null
    }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdController>) -> Unit {
        return mLoadCallBack
    }

    companion object {
        fun toBidderSource(data: BinddingData?): VlionBidderSource {
            // Maps an ad source code to Vlion's bidder enum. Both CSJ codes map to ChuanShanJia,
            // and null data or any unlisted code falls through to OtherReason.
            val code = data?.mAdLoad?.adSource?.code
            if (code == SdkEnum.TYPE_CSJ.code || code == SdkEnum.TYPE_CSJ_GroMore.code) {
                return VlionBidderSource.ChuanShanJia
            }
            if (code == SdkEnum.TYPE_GDT.code) {
                return VlionBidderSource.YouLiangHui
            }
            if (code == SdkEnum.TYPE_BD.code) {
                return VlionBidderSource.BaiDu
            }
            if (code == SdkEnum.TYPE_KS.code) {
                return VlionBidderSource.KuaiShou
            }
            if (code == SdkEnum.TYPE_SigMob.code) {
                return VlionBidderSource.Sigmob
            }
            return VlionBidderSource.OtherReason
        }
    }
}
