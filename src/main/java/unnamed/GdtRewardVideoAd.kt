/*
 * Loads and shows a rewarded video through RewardVideoAD. loadAd creates the ad with
 * RewardVideoAdCallback2, starts loading and attaches server-side verification data (user id plus
 * an encrypted reward body). isReady requires a valid ad, and show uses getShowActivity. notifyWin
 * and notifyLoss build parameter maps for the win and loss notifications, and the loss map is also
 * logged as JSON.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.google.gson.Gson
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn

class GdtRewardVideoAd(
    val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit
) : BaseAdController() {
    private var mContext: Activity? = null

    var simpleName = "loadRewardVideo___GDT"

    /**
     * Read only by notifyLoss to pick the loss reason; this class never sets it.
     */
    var isLoadSuccess: Boolean? = false

    var mYLHRewardVideoAd: RewardVideoAD? = null


    fun loadAd(context: Context, loadAd: LoadAd) {
        adLoad = loadAd
        mContext = context as Activity

        // The last parameter is volumeOn: sound plays unless videoMuted is 1.
        mYLHRewardVideoAd = RewardVideoAD(
            mContext,
            loadAd.codeId,
            RewardVideoAdCallback2(this, loadAd),
            adLoad?.videoMuted != 1
        )

        // The verification options below are set after loadAD has been called.
        mYLHRewardVideoAd?.loadAD()
        //服务端验证配置
        val serverSideVerificationOptions = ServerSideVerificationOptions.Builder()
            .setUserId(loadAd.userId)
            .setCustomData(
                getEncryptedRewardBody(
                    context
                )
            ).build()

        serverSideVerificationOptions.let {
            mYLHRewardVideoAd?.setServerSideVerificationOptions(it)
        }
    }

    //广告是否准备好
    override fun isReady(): Boolean {
        // Logs the raw isValid value, which may be null when no ad exists.
        logWarn("${simpleName}___isReady=${mYLHRewardVideoAd?.isValid}", adLoad)
        // True only when the ad exists and isValid is exactly true; a null result counts as not
        // ready.
        return mYLHRewardVideoAd != null && mYLHRewardVideoAd?.isValid == true && mYLHRewardVideoAd != null
    }

    //显示广告
    override fun show() {
        mYLHRewardVideoAd?.showAD(getShowActivity())
    }

    override fun notifyWin(highestLossbindingData: BinddingData?, mBinddingData: BinddingData?) {
        val map = HashMap<String, Any>()
        //通知广告平台竞胜结果
        map["expectCostPrice"] = getBindingPrice(highestLossbindingData) //竞胜的出价
        //竞败广告源的最高价（第二名广告源价格）
        map["highestLossPrice"] = getBindingPrice(mBinddingData) //竞败出价

        mYLHRewardVideoAd?.sendWinNotification(map)
    }

    override fun notifyLoss(mBinddingData: BinddingData?) {
        val map = HashMap<String, Any>()
        //通知广告平台竞败原因
        map["winPrice"] = getBindingPrice(mBinddingData) //竞胜出价
        // 1 when isLoadSuccess is true; 2 when it is false or null.
        map["lossReason"] =
            when {
                isLoadSuccess == true -> 1
                else -> 2
            }
        // Winner from the same source with bindingType 1 gives 2, any other bindingType gives 1,
        // and any other or null source gives 4.
        map["adnId"] =
            when (mBinddingData?.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_GDT.code -> when (mBinddingData?.mAdLoad?.bindingType) {
                    1 -> 2
                    else -> 1
                }
                else -> 4
            }
        // 通知广告平台竞败方失败原因
        mYLHRewardVideoAd?.sendLossNotification(map)
        // A new Gson instance is created for each loss log.
        logWarn("${simpleName}___onBiddingFail: ${Gson().toJson(map)}", adLoad)
    }

    //销毁广告
    override fun destroy4() {
        // Drops the reference only; no destroy call is made on the ad.
        mYLHRewardVideoAd = null
    }
}
