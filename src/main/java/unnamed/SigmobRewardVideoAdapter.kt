/*
 * Adapts one Sigmob WindRewardVideoAd to BaseAdController. load builds a WindRewardAdRequest from
 * the code id, the user id and an encrypted reward body, creates the ad, attaches a
 * RewardVideoAdListener2 and then starts loading, and isReady and show use that ad afterwards.
 * notifyWin and notifyLoss send auction results to the ad as maps of prices and the winning
 * source. destroy4 destroys the ad and drops it, after which isReady, show and the notifications
 * do nothing through safe calls.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.sigmob.windad.WindAdBiddingLossReason
import com.sigmob.windad.rewardVideo.WindRewardAdRequest
import com.sigmob.windad.rewardVideo.WindRewardVideoAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class SigmobRewardVideoAdapter(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    private var mContext: Activity? = null
    private var mRewardVideoAd : WindRewardVideoAd? = null

    private val simpleName = "loadRewardVideo___Sigmob"
    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mRewardVideoAd?.isReady}",adLoad)
        return (mRewardVideoAd?.isReady == true && mRewardVideoAd!=null)
    }

    override fun show() {
        mRewardVideoAd.let { windRewardVideoAd ->
            windRewardVideoAd?.show(null)
        }
    }

    fun load(context: Context, loadAd: LoadAd){
        // The context must be an Activity; any other Context makes this cast throw.
        mContext = context as Activity?
        adLoad = loadAd
        val hashMap: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        hashMap["extraData"] = getEncryptedRewardBody(context)
        // A null user id is sent as an empty string.
        val request = WindRewardAdRequest(loadAd.codeId, if (loadAd.userId != null) loadAd.userId else "",hashMap)
        mRewardVideoAd = WindRewardVideoAd(request)

        // The listener is set before loadAd, so no load callback arrives before it is attached.
        mRewardVideoAd?.setWindRewardVideoAdListener(RewardVideoAdListener2(this@SigmobRewardVideoAdapter,loadAd))
        mRewardVideoAd?.loadAd()
    }

    override fun notifyLoss(data: BinddingData?) {
        // Every loss is reported as a low-price loss in CNY, whatever source won.
        val map: MutableMap<String, Any> = HashMap()
        map["AUCTION_PRICE"] = BaseAdController.getBindingPrice(data)
        map["CURRENCY"] =  "CNY"
        map["LOSS_REASON"] = WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.code
        // Tells Sigmob which ad network won the bidding
        if(data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_CSJ.code || data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_CSJ_GroMore.code) {
            map["ADN_ID"] = "2"
        }else if(data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
            map["ADN_ID"] = "3"
        }else if(data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
            map["ADN_ID"] = "4"
        }else if(data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_BD.code) {
            map["ADN_ID"] = "5"
        }else if(data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_SigMob.code) {
            map["ADN_ID"] = "1"
        }else {
            // Any source not matched above falls to this default, and so does a null BinddingData.
            map["ADN_ID"] = "10001"
        }
        mRewardVideoAd?.sendLossNotificationWithInfo(map)
    }

    /**
     * Unlike the loss path, this sends both this adapter's own price and the highest losing price.
     */
    override fun notifyWin(selfData: BinddingData?, maxBidData: BinddingData?) {
        val map: MutableMap<String, Any> = HashMap()
        map["AUCTION_PRICE"] = BaseAdController.getBindingPrice(selfData)
        map["HIGHEST_LOSS_PRICE"] = BaseAdController.getBindingPrice(maxBidData)
        map["CURRENCY"] = "CNY"
        mRewardVideoAd?.sendWinNotificationWithInfo(map)
    }

    /**
     * destroy runs before the reference is cleared, while the ad is still reachable; afterwards
     * isReady is false.
     */
    override fun destroy4() {
        mRewardVideoAd?.destroy()
        mRewardVideoAd = null
    }

    /**
     * Exposes the constructor callback as a property, so callers can invoke it directly as
     * loadCallBack(pair).
     */
    val loadCallBack: (Pair<Boolean, BaseAdController>) -> Unit get() = mLoadCallBack

    fun getSimpleName() = simpleName

    companion object {
        @JvmStatic
        fun getRewardVideoAd(adapter: SigmobRewardVideoAdapter): WindRewardVideoAd? {
            return adapter.mRewardVideoAd
        }

        @JvmStatic
        fun getSimpleName(adapter: SigmobRewardVideoAdapter): String {
            return adapter.simpleName
        }
    }
}
