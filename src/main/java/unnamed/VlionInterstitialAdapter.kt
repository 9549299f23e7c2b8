/*
 * Wraps a Vlion interstitial ad as a BaseAdController. loadInterstitial builds a slot config,
 * creates the ad with a VlionInterstitialListenerAdapter and starts loading; isReady and show act
 * on that ad, and the bidding hooks report prices and bidder sources back to the SDK. destroy4
 * releases the ad and clears the field, so the null-checked calls afterwards do nothing. The
 * constructor's load callback is only exposed through getLoadCallBack.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import cn.vlion.ad.inland.base.adapter.VlionBidderSource
import cn.vlion.ad.inland.base.adapter.VlionLossReason
import cn.vlion.ad.inland.core.config.VlionSlotConfig
import cn.vlion.ad.inland.core.interstitial.VlionInterstitialAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class VlionInterstitialAdapter(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {

    private var mVlionInterstitialAd: VlionInterstitialAd? = null

    private var mContext: Activity? = null
    private var simpleName = "loadInterstitial___Vlion"

    fun getLoadCallBack(): (Pair<Boolean, BaseAdController>) -> Unit = mLoadCallBack

    override fun isReady(): Boolean {
        AdUtils.logWarn(simpleName + "___isReady=" + mVlionInterstitialAd?.isAdValid(), adLoad)
        // True only when an ad has been created and the SDK still reports it as valid.
        if (mVlionInterstitialAd != null && mVlionInterstitialAd!!.isAdValid() && mVlionInterstitialAd != null) {
            return true
        }
        return false
    }


    override fun show() {
        if (mVlionInterstitialAd != null) {
            // The ad is shown on the Activity from getShowActivity, not on the context given to
            // loadInterstitial.
            mVlionInterstitialAd!!.showAd(getShowActivity())
        }
    }

    fun loadInterstitial(context: Context, loadAd: LoadAd) {
        // Requires an Activity context; any other Context makes the cast throw ClassCastException.
        mContext = context as Activity
        this.adLoad = loadAd

        // Each call builds a fresh slot config and a new ad, which replaces the one held before.
        val slotConfig = VlionSlotConfig.Builder().setSlotID(loadAd.codeId).setSize(1080f, 1920f)
            .setTolerateTime(5f).setImageScale(1).build()

        mVlionInterstitialAd = VlionInterstitialAd(mContext, slotConfig)
        // The listener is set before loadAd is called, so it is in place for the load's callbacks.
        mVlionInterstitialAd!!.setVlionInterstitialListener(
            VlionInterstitialListenerAdapter(
                this,
                loadAd
            )
        )
        if (mVlionInterstitialAd != null) {
            mVlionInterstitialAd!!.loadAd()
        }
    }

    override fun notifyLoss(loss: BinddingData?) {
        if (mVlionInterstitialAd != null) {
            // Reports the binding price of loss as a double, together with its mapped bidder
            // source, always with the OtherReason loss reason.
            mVlionInterstitialAd!!.notifyWinPriceFailure(
                getBindingPrice(loss).toDouble(),
                toBidderSource(loss),
                VlionLossReason.OtherReason
            )
        }
    }

    override fun notifyWin(loss: BinddingData?, win: BinddingData?) {
        if (mVlionInterstitialAd != null) {
            // A win reports the price and mapped bidder source taken from win as a double and a
            // VlionBidderSource.
            mVlionInterstitialAd!!.notifyWinPrice(
                getBindingPrice(win).toDouble(),
                toBidderSource(win)
            )
        }
    }

    override fun destroy4() {
        if (mVlionInterstitialAd != null) {
            mVlionInterstitialAd!!.destroy()
        }
        mVlionInterstitialAd = null
    }

    companion object {
        @JvmStatic
        fun getInterstitialAd(adapter: VlionInterstitialAdapter): VlionInterstitialAd? = adapter.mVlionInterstitialAd

        @JvmStatic
        fun getSimpleName(adapter: VlionInterstitialAdapter): String = adapter.simpleName

        @JvmStatic
        fun toBidderSource(data: BinddingData?): VlionBidderSource {
            // CSJ and GroMore codes both map to ChuanShanJia; any code not listed here, including
            // a missing one, falls through to OtherReason.
            val code = data?.mAdLoad?.adSource?.code
            if (code == SdkEnum.TYPE_CSJ.code || code == SdkEnum.TYPE_CSJ_GroMore.code
            ) {
                return VlionBidderSource.ChuanShanJia
            } else if (code == SdkEnum.TYPE_GDT.code) {
                return VlionBidderSource.YouLiangHui
            } else if (code == SdkEnum.TYPE_BD.code) {
                return VlionBidderSource.BaiDu
            } else if (code == SdkEnum.TYPE_KS.code) {
                return VlionBidderSource.KuaiShou
            } else if (code == SdkEnum.TYPE_SigMob.code) {
                return VlionBidderSource.Sigmob
            }
            return VlionBidderSource.OtherReason
        }
    }
}
