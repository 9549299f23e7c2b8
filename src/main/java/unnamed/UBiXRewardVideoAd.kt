/*
 * Loads and shows a UBiX reward video ad as a BaseAdController. loadAd builds a manager and sets
 * an extra (an encrypted reward body plus the user id). It registers a UbixRewardVideoListener
 * that holds this controller and the LoadAd, and then calls loadAd. The listener reports results
 * through loadCallBack. isReady and show depend on the manager that loadAd created. After bidding,
 * notifyWin or notifyLoss reports the outcome, and destroy4 releases the manager and clears the
 * field.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair

import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.UBiXAdLossInfo
import com.ubix.ssp.open.manager.UBiXAdManager
import com.ubix.ssp.open.video.UBiXRewardVideoExtra
import com.ubix.ssp.open.video.UBiXRewardVideoManager

/**
 * UBiX激励视频
 */
class UBiXRewardVideoAd(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {

    private var mContext: Activity? = null
    var simpleName: String = "loadRewardVideo___UBiX"

    val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)?
        get() = mLoadCallBack

    var mUBiXRewardVideoAd:UBiXRewardVideoManager?=null

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mUBiXRewardVideoAd?.isValid}", adLoad)
        // Ready only when the manager exists and reports isValid; the null check comes first, so
        // the !! cannot throw.
        return mUBiXRewardVideoAd != null && mUBiXRewardVideoAd!!.isValid && mUBiXRewardVideoAd != null
    }

    override fun show() {
        // Shows on the activity from getShowActivity, not on the context stored by loadAd.
        mUBiXRewardVideoAd?.showRewardVideo(getShowActivity())
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or the cast throws ClassCastException.
        this.mContext = context as Activity
        this.adLoad = loadAd
        this.mUBiXRewardVideoAd = UBiXAdManager.createRewardVideoAd()
        val ubiXRewardVideoExtra = UBiXRewardVideoExtra()
        ubiXRewardVideoExtra.extra = getEncryptedRewardBody(context)
        ubiXRewardVideoExtra.userId = loadAd.userId
        // The listener is registered with the slot code and extra before loadAd starts the
        // request.
        mUBiXRewardVideoAd?.loadRewardVideoAd(mContext, loadAd.codeId,ubiXRewardVideoExtra,UbixRewardVideoListener(this, loadAd))
        mUBiXRewardVideoAd?.loadAd()
    }

    override fun notifyLoss(data: BinddingData?) {
        // The loss reason and win price are fixed; only the platform label depends on the winning
        // source.
        val ubiXAdLossInfo = UBiXAdLossInfo()
        ubiXAdLossInfo.lossReason = "103"
        ubiXAdLossInfo.winPrice = 100L

        // The winner's source code selects the label, for example TYPE_GDT gives "youlianghui";
        // any code not listed gives "other".
        when(data?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code -> {
                ubiXAdLossInfo.winPlatform = "chuanshanjia"
            }
            SdkEnum.TYPE_CSJ_GroMore.code -> {
                ubiXAdLossInfo.winPlatform = "gromore"
            }
            SdkEnum.TYPE_GDT.code -> {
                ubiXAdLossInfo.winPlatform = "youlianghui"
            }
            SdkEnum.TYPE_BD.code -> {
                ubiXAdLossInfo.winPlatform = "baiqingteng"
            }
            SdkEnum.TYPE_KS.code -> {
                ubiXAdLossInfo.winPlatform = "kuaishou"
            }
            SdkEnum.TYPE_TianXuanDK.code -> {
                ubiXAdLossInfo.winPlatform = "UBiX"
            }

            else -> {
                ubiXAdLossInfo.winPlatform = "other"
            }
        }

        mUBiXRewardVideoAd?.lossNotice(ubiXAdLossInfo)
    }

    override fun notifyWin(dataWin: BinddingData?, data: BinddingData?) {
        // The win notice uses the binding price of data, not of dataWin.
        mUBiXRewardVideoAd?.winNotice(getBindingPrice(data))
    }

    override fun destroy4() {
        mUBiXRewardVideoAd?.destroy()
        mUBiXRewardVideoAd = null
    }
}
