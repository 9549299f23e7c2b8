/*
 * Wraps a Baidu RewardVideoAd as a BaseAdController. load() builds the ad with a
 * BaiduRewardVideoListener and starts loading. isReady() and show() delegate to that ad, and
 * notifyWin/notifyLoss report bidding results back to Baidu. load() must run first, since until
 * then mRewardVideoAd is null and the other calls do nothing or return false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardVideoLoader(
    private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {
    /**
     * Set only in load(); reading it earlier throws because it is lateinit.
     */
    private lateinit var mContext: Activity
    var mRewardVideoAd: RewardVideoAd? = null
    var simpleName: String = "loadRewardVideo___Bd"

    val loadCallBack: (Pair<Boolean, BaseAdController>) -> Unit
        get() = mLoadCallBack

    override fun isReady(): Boolean {
            AdUtils.logWarn(
                simpleName + "___isReady=" + mRewardVideoAd?.isReady, adLoad
            )
            return mRewardVideoAd != null && mRewardVideoAd!!.isReady && mRewardVideoAd != null
        }

    override fun show() {
        mRewardVideoAd?.show()
    }

    fun load(context: Context, loadAd: LoadAd) {
        adLoad = loadAd
        // The cast throws ClassCastException if a non-Activity Context is passed.
        mContext = context as Activity
        mRewardVideoAd = RewardVideoAd(
            mContext, loadAd.codeId, BaiduRewardVideoListener(this, loadAd)
        )
        // User id and extra info are applied to the ad before load() is called on it.
        mRewardVideoAd?.setUserId(loadAd.userId)
        mRewardVideoAd?.setExtraInfo(getEncryptedRewardBody(context))
        mRewardVideoAd?.load()
    }

    /**
     * Reports a lost auction to Baidu. The price sent is the price of data, clamped to 1 when it
     * is zero or negative, e.g. a binding price of 0 sends 1 and 350 sends 350.
     */
    override fun notifyLoss(data: BinddingData?) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        // 价格
        map["ecpm"] = if (getBindingPrice(data) <= 0) 1 else getBindingPrice(
            data
        )
        // 广告平台
        val code = data?.mAdLoad?.adSource?.code
        // Maps the bidder's ad source to a numeric adn value: CSJ and CSJ_GroMore both give 1, and
        // any other or null code falls through to 10.
        if (code == SdkEnum.TYPE_CSJ.code || code == SdkEnum.TYPE_CSJ_GroMore.code) {
            map["adn"] = 1
        }
        else if (code == SdkEnum.TYPE_GDT.code) {
            map["adn"] = 2
        }
        else if (code == SdkEnum.TYPE_KS.code) {
            map["adn"] = 3
        }
        else if (code == SdkEnum.TYPE_SigMob.code) {
            map["adn"] = 4
        }
        else if (code == SdkEnum.TYPE_TopOnSDK.code) {
            map["adn"] = 5
        }
        else if (code == SdkEnum.TYPE_BD.code) {
            map["adn"] = 9
        }
        else {
            map["adn"] = 10
        }
        //广告类型
        map["ad_t"] = 7
        //当前时间（秒）
        map["ad_time"] = System.currentTimeMillis() / 1000L
        //竞价类型
        map["bid_t"] = 3
        //未能胜出的原因
        map["reason"] = "203"
        map["is_s"] = 2
        map["is_c"] = 2
        var biddingListener = BaiduBiddingListener(this)
        mRewardVideoAd?.biddingFail(map, biddingListener)
    }

    /**
     * Reports a won auction to Baidu, sending the winner's price from winData rather than data,
     * with the same clamp to 1 for non-positive prices and the same adn mapping as notifyLoss.
     */
    override fun notifyWin(data: BinddingData?, winData: BinddingData?) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        // 这里竞胜方的最新广告的价格
        map["ecpm"] = if (getBindingPrice(winData) > 0) getBindingPrice(
            winData
        ) else 1
        val code = winData?.mAdLoad?.adSource?.code
        if (code == SdkEnum.TYPE_CSJ.code || code == SdkEnum.TYPE_CSJ_GroMore.code) {
            map["adn"] = 1
        }
        else if (code == SdkEnum.TYPE_GDT.code) {
            map["adn"] = 2
        }
        else if (code == SdkEnum.TYPE_KS.code) {
            map["adn"] = 3
        }
        else if (code == SdkEnum.TYPE_SigMob.code) {
            map["adn"] = 4
        }
        else if (code == SdkEnum.TYPE_TopOnSDK.code) {
            map["adn"] = 5
        }
        else if (code == SdkEnum.TYPE_BD.code) {
            map["adn"] = 9
        }
        else {
            map["adn"] = 10
        }
        //广告类型
        map["ad_t"] = 1
        //当前时间（秒）
        map["ad_time"] = System.currentTimeMillis() / 1000
        //竞价类型
        map["bid_t"] = 3
        var resultListener = BaiduBiddingResultListener(this)
        mRewardVideoAd?.biddingSuccess(map, resultListener)
    }

    /**
     * Only clears the reference, after which show(), isReady() and the bidding calls find no ad.
     */
    override fun destroy4() {
        mRewardVideoAd = null
    }
}
