/*
 * Wraps a BeiZi NativeAd for a bidding flow. loadSplash builds the ad with a listener that
 * receives this instance, then requests it at a width worked out from LoadAd. Win and loss results
 * are sent to the SDK as string maps, with the rival's source code mapped to an id string.
 * destroy4 releases the ad and the view, after which every safe call on mFeedAd does nothing.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.beizi.fusion.NativeAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 贝孜广告类
 */
internal class BeiZiNativeAd(private val mLoadCallBack: (loadCallBack: Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    private var mFeedAd: NativeAd? = null
    private var mFeedAdView: View? = null
    private var mContext: Context? = null
    private var simpleName: String = "loadSplash___BeiZi"
    override fun isReady(): Boolean {
        return true
    }

    override fun show() {

    }

    fun loadSplash(context: Context, loadAd: LoadAd) {
        mContext = context
        adLoad = loadAd
        // The listener is handed this instance and loadAd, so it can reach the accessors below;
        // adLoad is stored before the request is made.
        mFeedAd = NativeAd(context, loadAd.codeId, BeiziNativeAdListener(this, loadAd), 5000L, 1)
        val width = loadAd.width
        // 宽度为负数时使用屏幕宽度
        val nativeWidth: Number = if (width != null && width < 0) {
            AdUtils.getScreenWidthDp(context)
        } else {
            loadAd.width ?: 370
        }
        // The height is passed as 0f, and the Number from either branch is converted to Float.
        mFeedAd?.loadAd(nativeWidth.toFloat(), 0f)
    }

    override fun notifyLoss(newBestPrice: BinddingData?) {
        // CSJ and GroMore share one id. A null BinddingData, load or source, or any other code,
        // falls to 9999.
        val adnId = when (newBestPrice?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ_GroMore.code, SdkEnum.TYPE_CSJ.code -> {
                "1013"
            }

            SdkEnum.TYPE_GDT.code -> {
                "1012"
            }

            SdkEnum.TYPE_KS.code -> {
                "1019"
            }

            SdkEnum.TYPE_BD.code -> {
                "1018"
            }

            else -> {
                "9999"
            }
        }
        val map = HashMap<String, String>()
        map["winPrice"] = getBindingPrice(newBestPrice).toString()// 竞胜的（最高）价格
        map["adnId"] = adnId// 竞胜方渠道 ID
        // The loss reason is 999 whoever won.
        map["lossReason"] = "999"
        mFeedAd?.sendLossNotificationWithInfo(map)
    }

    override fun notifyWin(newBestPrice: BinddingData?, secondBestPrice: BinddingData?) {
        // This is the same mapping as notifyLoss, but it is keyed on the second-highest bidder,
        // not on the winner.
        val adnId = when (secondBestPrice?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ_GroMore.code, SdkEnum.TYPE_CSJ.code -> {
                "1013"
            }
            SdkEnum.TYPE_GDT.code -> {
                "1012"
            }
            SdkEnum.TYPE_KS.code -> {
                "1019"
            }
            SdkEnum.TYPE_BD.code -> {
                "1018"
            }
            else -> {
                "9999"
            }
        }
        val map = HashMap<String, String>()
        map["winPrice"] = getBindingPrice(newBestPrice).toString()// 己方竞胜价格
        map["adnId"] = adnId// 第二高出价方渠道 ID
        map["highestLossPrice"] = getBindingPrice(secondBestPrice).toString()// 第二高出价
        mFeedAd?.sendWinNotificationWithInfo(map)
    }

    /**
     * Once mFeedAd is null, a later notifyWin or notifyLoss sends nothing.
     */
    override fun destroy4() {
        mFeedAd?.destroy()
        mFeedAd = null
        mFeedAdView = null
    }

    fun getFeedAdView(): View? {
        return mFeedAdView
    }

    fun getLoadCallBack(): (loadCallBack: Pair<Boolean, BaseAdController>) -> Unit {
        return mLoadCallBack
    }

    fun setFeedAdView(mFeedAdView: View?) {
        this.mFeedAdView = mFeedAdView
    }

    fun getFeedAd(): NativeAd? {
        return mFeedAd
    }

    fun getSimpleName(): String {
        return simpleName
    }
}
