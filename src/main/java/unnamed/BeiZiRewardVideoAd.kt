/*
 * Reward-video controller built on BeiZi's RewardedVideoAd. load creates the SDK ad with a
 * RewardVideoListener2 and starts loading it, and isReady relies on the SDK's isValid flag. show
 * plays the ad only when a show activity is present. notifyWin and notifyLoss map the rival's ad
 * source to an id and send prices to the SDK. destroy4 releases the ad.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.beizi.fusion.RewardedVideoAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.HashMap

class BeiZiRewardVideoAd(
    mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit
) : BaseAdController() {
    var loadCallBack: (Pair<Boolean, BaseAdController>) -> Unit = mLoadCallBack
    val simpleName = "loadRewardVideo___BeiZi"
    var mRewardedVideoAd: RewardedVideoAd? = null
        private set
    private var mContext: Activity? = null

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mRewardedVideoAd?.isValid}", adLoad)
        return mRewardedVideoAd?.isValid == true && mRewardedVideoAd != null
    }

    override fun show() {
        if (getShowActivity() != null) {
            mRewardedVideoAd?.showAd(getShowActivity())
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException for any Context that is not an Activity.
        mContext = context as Activity
        adLoad = loadAd
        mRewardedVideoAd = RewardedVideoAd(
            context, loadAd.codeId, RewardVideoListener2(this, loadAd), 5000L, 1
        )
        mRewardedVideoAd?.loadAd()
    }

    override fun notifyLoss(data: BinddingData?) {
        // A source with no matching branch, including null data, is reported as "9999".
        var rivalName = "9999"
        when (data?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                rivalName = "1013"
            }
            SdkEnum.TYPE_GDT.code -> {
                rivalName = "1012"
            }
            SdkEnum.TYPE_KS.code -> {
                rivalName = "1019"
            }
            SdkEnum.TYPE_BD.code -> {
                rivalName = "1018"
            }
        }
        val mAdLossInfo = HashMap<String, String>()
        // winPrice is the price of the winning bid passed in as data.
        mAdLossInfo["winPrice"] = getBindingPrice(data).toString()
        mAdLossInfo["adnId"] = rivalName
        mAdLossInfo["lossReason"] = "999" //竞价失败的原因
        mRewardedVideoAd?.sendLossNotificationWithInfo(mAdLossInfo)
    }

    override fun notifyWin(data: BinddingData?, data1: BinddingData?) {
        var rivalName = "9999"
        // In a win, data is this ad's bid and data1 is the runner-up, whose ad source chooses
        // adnId.
        when (data1?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                rivalName = "1013"
            }
            SdkEnum.TYPE_GDT.code -> {
                rivalName = "1012"
            }
            SdkEnum.TYPE_KS.code -> {
                rivalName = "1019"
            }
            SdkEnum.TYPE_BD.code -> {
                rivalName = "1018"
            }
        }
        val mAdInfo = HashMap<String, String>()
        mAdInfo["winPrice"] = getBindingPrice(data).toString()
        mAdInfo["adnId"] = rivalName
        // highestLossPrice comes from the runner-up, data1.
        mAdInfo["highestLossPrice"] = getBindingPrice(data1).toString()
        mRewardedVideoAd?.sendWinNotificationWithInfo(mAdInfo)
    }

    override fun destroy4() {
        mRewardedVideoAd?.destroy()
        // Once the ad is null, isReady returns false and later show and notify calls do nothing.
        mRewardedVideoAd = null
    }


}
