/*
 * Adapts one Jalnotra rewarded video to BaseAdController. load creates a VideoManager, asks it to
 * load with the ad's app and code ids, sets its orientation from the Activity and attaches a
 * JalnotraRewardVideoListener. isReady, show and the bidding notifications then act on that
 * manager. Each of them goes through a safe call on the nullable manager, so before load or after
 * destroy4 they do nothing and isReady is false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.jalnotra.open.AdLossInfo
import com.jalnotra.open.AdManager
import com.jalnotra.open.VideoManager
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Wraps one Jalnotra VideoManager rewarded video. mLoadCallBack is handed out through
 * getLoadCallBack().
 */
class JalnotraRewardVideoAdapter(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    private var mContext: Activity? = null
    private var mVideoManagerAd:VideoManager? = null

    private val simpleName = "loadRewardVideo___AdView"
    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mVideoManagerAd?.isReady()}",adLoad)
        return  mVideoManagerAd != null && mVideoManagerAd!=null && mVideoManagerAd?.isReady() == true
    }

    override fun show() {
        mVideoManagerAd?.playVideo(getShowActivity())
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The context must be an Activity; any other Context makes this cast throw.
        mContext = context as Activity?
        adLoad = loadAd
        // Each load makes a new manager and replaces any earlier one.
        mVideoManagerAd =  AdManager.createVideoAd()
        mVideoManagerAd?.loadVideoAd(mContext, loadAd.appId, loadAd.codeId)
        // The value stays portrait when the Activity, its resources or its configuration are
        // missing; Android reports landscape as 2, which maps to 0 below.
        var orientation: Int = 1
        if (mContext != null && mContext!!.resources != null && mContext!!.resources.configuration != null) {
            orientation = mContext!!.resources.configuration.orientation
        }
        // 1 for portrait, 0 for any other orientation
        mVideoManagerAd?.setVideoOrientation(if (orientation != 1) 0 else 1)
        mVideoManagerAd?.setVideoListener(JalnotraRewardVideoListener(this, loadAd))
    }

    override fun notifyLoss(data: BinddingData?) {
        val code = data?.mAdLoad?.adSource?.code
        // Name of the ad network that won the bidding
        val lossLevel = when {
            code == SdkEnum.TYPE_CSJ.code || code == SdkEnum.TYPE_CSJ_GroMore.code -> "csj"
            code == SdkEnum.TYPE_GDT.code -> "gdt"
            code == SdkEnum.TYPE_KS.code || code == SdkEnum.TYPE_SigMob.code -> "ks"
            code == SdkEnum.TYPE_BD.code -> "bd"
            else -> "other"
        }
        val loss = AdLossInfo(BaseAdController.getBindingPrice(data).toLong(), "1007", lossLevel)
        mVideoManagerAd?.notifyLossReason(loss)
    }

    override fun notifyWin(selfData: BinddingData?, maxBidData: BinddingData?) {
        // Reports the highest losing bid as the win price
        mVideoManagerAd?.notifyWinPrice(BaseAdController.getBindingPrice(maxBidData).toLong())
    }

    /**
     * After this, isReady returns false and show and the notifications do nothing until load runs
     * again.
     */
    override fun destroy4()  {
        mVideoManagerAd = null
    }

    fun getSimpleName() = simpleName

    fun getLoadCallBack(): (Pair<Boolean, BaseAdController>) -> Unit {
        return mLoadCallBack
    }

    companion object {
        /**
         * These Java-callable accessors let other classes read the private manager and the log
         * name.
         */
        @JvmStatic
        fun getVideoManagerAd(adapter: JalnotraRewardVideoAdapter): VideoManager? {
            return adapter.mVideoManagerAd
        }

        @JvmStatic
        fun getSimpleName(adapter: JalnotraRewardVideoAdapter): String {
            return adapter.simpleName
        }
    }

}
