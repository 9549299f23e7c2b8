/*
 * Puts Meishu reward video behind BaseAdController. load builds a one-ad MsAdSlot sized to the
 * screen and starts a RewardVideoEventLoader, whose RewardAdLoadCallback(this, loadAd) receives
 * the result. show, notifyWin and notifyLoss act on mIRewardVideoAd and do nothing while it is
 * null. destroy4 destroys the loader and drops both references, so isReady turns false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.reward.RewardVideoAd
import com.meishu.sdk.core.ad.reward.RewardVideoEventLoader
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.HashMap

/**
 *
 * 美数激励广告
 */
class MsRewardVideoAdapter(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {

    internal var mIRewardVideoAd: RewardVideoAd? = null
    private var mContext: Activity? = null
    private var mRewardVideoEventLoader: RewardVideoEventLoader? = null
    val simpleName = "loadRewardVideo___Ms"

    override fun show() {
        // Shows in the Activity from getShowActivity, not in the context stored by load.
        mIRewardVideoAd?.showAd(getShowActivity())
    }

    override fun notifyLoss(data: BinddingData?) {
        mIRewardVideoAd?.sendLossNotification(
            HashMap<String, Any>()
                .apply {
                    // The loss report carries the winner's binding price, plus fixed lossReason
                    // and adnId values.
                    this["winPrice"] = getBindingPrice(data)
                    this["lossReason"] = 10001
                    this["adnId"] = 2
                }
        )
    }

    fun load(context: Context, loadAd: LoadAd) {
        // Throws ClassCastException when the context is not an Activity.
        this.mContext = context as Activity
        adLoad = loadAd
        // A null codeId becomes an empty pid. The width comes from AdUtils and the height from the
        // context's display metrics.
        val adSolt = MsAdSlot.Builder()
            .setPid(loadAd.codeId ?: "")
            .setFetchCount(1)
            .setWidth(AdUtils.getScreenWidthPixels(context))
            .setHeight(context.resources.displayMetrics.heightPixels)
            .setIsHideSkipBtn(false)
            .build()
        mRewardVideoEventLoader = RewardVideoEventLoader(
            context,
            adSolt,
            RewardAdLoadCallback(this, loadAd)
        )
        // The loader is kept in a field so destroy4 can destroy it later.
        mRewardVideoEventLoader?.loadAd()
    }

    override fun notifyWin(data: BinddingData?, data1: BinddingData?) {
        mIRewardVideoAd?.sendWinNotification(
            HashMap<String, Any>()
                .apply {
                    // The price of data is sent as the expected cost, and the price of data1 as
                    // the highest losing price.
                    this["expectCostPrice"] = getBindingPrice(data)
                    this["highestLossPrice"] = getBindingPrice(data1)
                }
        )
    }

    override fun destroy4() {
        mRewardVideoEventLoader?.destroy()
        mRewardVideoEventLoader = null
        mIRewardVideoAd = null
    }

    override fun isReady(): Boolean {
        return mIRewardVideoAd != null
    }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdController>) -> Unit {
        return mLoadCallBack
    }
}
