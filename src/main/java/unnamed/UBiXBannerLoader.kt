/*
 * Wraps one UBiX banner for the BaseAdController bidding flow. load creates a UBiXBannerManager,
 * configures it with the code id, a width by wrap-content size and a UbixBannerListener, and then
 * starts the request. isReady defers to the manager's isValid. show puts the banner view into the
 * container from getViewGroup. Win and loss notices report bid results to the manager, and
 * destroy4 releases it. The companion and getter functions expose the manager, the callback and
 * the log name to code outside the class.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.ViewGroup
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdSize
import com.ubix.ssp.open.UBiXAdLossInfo
import com.ubix.ssp.open.banner.UBiXBannerManager
import com.ubix.ssp.open.manager.UBiXAdManager

/**
 * Banner 加载器
 */
class UBiXBannerLoader(private val mLoadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit))
    : BaseAdController() {
    private var mContext: Activity? = null
    private var mUBiXBannerManagerAd: UBiXBannerManager? = null
    var simpleName = "loadBanner___UBiX"

    override fun show() {
        val parentView: ViewGroup? = getViewGroup()
        if (parentView != null) {
            // Existing children are removed first, so the container holds only this banner after
            // show.
            parentView.removeAllViews()
            parentView.addView(mUBiXBannerManagerAd?.getBannerView())
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or this cast throws ClassCastException.
        mContext = context as Activity
        this.adLoad = loadAd
        mUBiXBannerManagerAd = UBiXAdManager.createBannerAd()
        mUBiXBannerManagerAd?.let {
            // 未配置宽度时按 0 处理
            val width = loadAd.width ?: 0
            // The banner is configured here but the request only starts with loadAd below, so the
            // listener is in place before any result can arrive.
            it.loadBannerAd(mContext, loadAd.codeId, AdSize(
                width, ViewGroup.LayoutParams.WRAP_CONTENT
            ), UbixBannerListener(this, loadAd))
        }
        mUBiXBannerManagerAd?.loadAd()
    }

    override fun isReady(): Boolean {
        AdUtils.logWarn(simpleName + "___isReady=${mUBiXBannerManagerAd?.isValid()}", getAdLoad())
        // True only when a manager exists and UBiX reports its ad as valid.
        return mUBiXBannerManagerAd != null && mUBiXBannerManagerAd!!.isValid() && mUBiXBannerManagerAd != null
    }


    val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)?
        get() = mLoadCallBack

    fun getUBiXBannerManagerAd() = mUBiXBannerManagerAd

    override fun notifyWin(binddingData: BinddingData?, binddingDataLow: BinddingData?) {
        // The win notice sends the price of binddingDataLow, converted to Long.
        mUBiXBannerManagerAd?.winNotice(getBindingPrice(binddingDataLow).toLong())
    }


    override fun notifyLoss(binddingData: BinddingData?) {
        val info = UBiXAdLossInfo()
        // The loss reason and win price are constants, and only the winning platform varies with
        // the input.
        info.lossReason = "103"
        info.winPrice = 100
        // The winner's ad source code picks the platform name, so a TYPE_GDT winner is reported as
        // youlianghui, and an unknown source or a null binddingData as other.
        when (binddingData?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code -> info.winPlatform = "chuanshanjia"
            SdkEnum.TYPE_CSJ_GroMore.code -> info.winPlatform = "gromore"
            SdkEnum.TYPE_GDT.code -> info.winPlatform = "youlianghui"
            SdkEnum.TYPE_BD.code -> info.winPlatform = "baiqingteng"
            SdkEnum.TYPE_KS.code -> info.winPlatform = "kuaishou"
            SdkEnum.TYPE_TianXuanDK.code -> info.winPlatform = "UBiX"
            else -> info.winPlatform = "other"
        }
        mUBiXBannerManagerAd?.lossNotice(info)
    }

    override fun destroy4() {
        mUBiXBannerManagerAd?.destroy()
        // Clearing the manager makes isReady return false and leaves show adding a null view.
        mUBiXBannerManagerAd = null
    }

    companion object {
        @JvmStatic
        fun getBannerManager(loader: UBiXBannerLoader): UBiXBannerManager? {
            return loader.mUBiXBannerManagerAd
        }

        @JvmStatic
        fun getSimpleName(loader: UBiXBannerLoader): String {
            return loader.simpleName
        }
    }
}
