/*
 * Loads and shows a banner through the Meishu SDK as one BaseAdController in the bidding flow.
 * loadAd builds a slot from LoadAd and starts a BannerAdEventLoader, passing this controller into
 * a BannerLoadListenerAdapter. isReady, show and the win and loss notices all act through
 * iBannerAd, so they do nothing until it is assigned. destroy4 releases the loader and clears both
 * references.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.banner.BannerAdEventLoader
import com.meishu.sdk.core.ad.banner.IBannerAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerAdLoader3(val loadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    private var mContext: Activity? = null
    var simpleName: String = "loadBanner___Ms"
    var iBannerAd: IBannerAd? = null//美数
    private var mBannerAdEventLoader: BannerAdEventLoader? = null

    override fun isReady(): Boolean {
        return iBannerAd != null
    }

    override fun show() {
        val viewGroup = getViewGroup()
        viewGroup?.let {
            // Earlier content in the container is removed before the banner renders into it. With
            // no container, nothing is shown.
            it.removeAllViews()
            iBannerAd?.showAd(viewGroup)
        }
    }

    override fun notifyLoss(bindDataEntity: BinddingData?) {
        val lossNotificationInfo: MutableMap<String, Any> = HashMap()
        // The loss report carries the winning bid price from getBindingPrice, together with fixed
        // values for lossReason and adnId.
        lossNotificationInfo["winPrice"] = getBindingPrice(bindDataEntity)
        lossNotificationInfo["lossReason"] = 10001
        lossNotificationInfo["adnId"] = 2
        iBannerAd?.sendLossNotification(lossNotificationInfo)
    }

    override fun notifyWin(winBindData: BinddingData?, expectCost: BinddingData?) {
        val winNotificationInfo: MutableMap<String, Any> = HashMap()
        winNotificationInfo["expectCostPrice"] = getBindingPrice(winBindData)
        // expectCostPrice comes from the winning bid data and highestLossPrice from expectCost,
        // both through getBindingPrice.
        winNotificationInfo["highestLossPrice"] = getBindingPrice(expectCost)
        iBannerAd?.sendWinNotification(winNotificationInfo)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException when context is not an Activity, so callers must pass
        // an Activity.
        mContext = context as Activity
        adLoad = loadAd
        // A null codeId becomes an empty pid, and null width or height becomes 0.
        val adSlot = MsAdSlot.Builder().setPid(loadAd.codeId ?: "") //广告位置ID
                .setAutoRender(true)
                .setWidth(loadAd.width ?: 0)
                .setHeight(loadAd.height ?: 0)
                .setCloseButtonVisible(true) //点击关闭按钮是否关闭广告
                .build()
        // 获取广告实例
        mBannerAdEventLoader = BannerAdEventLoader(context, adSlot, BannerLoadListenerAdapter(this, loadAd))
        // 开始加载
        mBannerAdEventLoader?.loadAd()
    }

    /**
     * After this runs, isReady returns false until a new load assigns iBannerAd.
     */
    override fun destroy4() {
        mBannerAdEventLoader?.destroy()
        mBannerAdEventLoader = null
        iBannerAd = null
    }

    companion object {
        @JvmStatic
        fun getSimpleName(loader: BannerAdLoader3) = loader.simpleName
    }
}
