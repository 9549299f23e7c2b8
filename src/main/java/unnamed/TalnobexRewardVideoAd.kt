/*
 * Wraps a reward video ad from the com.talnobex library. loadAd reads the current screen
 * orientation, builds a WMAdSlot and creates WMAdRewardVideo with a RewardVideoAdCallback, then
 * loads it. show posts display to the UI thread. The win and loss notifications pass null info
 * whatever binding data they get. destroy4 releases and nulls the instance, after which every
 * other method does nothing.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.util.Pair
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.talnobex.appsdkdex.ads.WMAdRewardVideo
import com.talnobex.common.bean.WMAdSlot
import com.talnobex.okhttp.utils.ThreadUtils

class TalnobexRewardVideoAd(val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {

    var simpleName = "loadRewardVideo___WM"
    private var mContext: Context? = null
    var mWMAdRewardVideoAd: WMAdRewardVideo? = null
    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mWMAdRewardVideoAd?.isReady()}", adLoad)
        // Comparing isReady() with true makes a null result count as not ready.
        return mWMAdRewardVideoAd != null && mWMAdRewardVideoAd?.isReady() == true && mWMAdRewardVideoAd != null
    }

    override fun show() {
        Log.d("MaiMengRewardVideo", "展示激励视频" + mWMAdRewardVideoAd)
        // getShowActivity() is read when the runnable runs on the UI thread, not at the moment
        // show is called.
        ThreadUtils.runOnUIThread(Runnable {
            mWMAdRewardVideoAd?.show(getShowActivity())
        })
    }

    override fun notifyLoss(bindingData: BinddingData?) {
        mWMAdRewardVideoAd?.sendLossNotificationWithInfo(null)
    }

    override fun destroy4() {
        mWMAdRewardVideoAd?.destroy()
        mWMAdRewardVideoAd = null
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        mContext = context

        adLoad = loadAd

        // A missing context, resources or configuration falls back to portrait.
        val mOrientation = mContext?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT

        // Only landscape maps to 1; every other value, including an undefined orientation, maps to
        // 2.
        val wmAdSlot = WMAdSlot.Builder().setSlotId(loadAd.codeId) // 代码位ID，必填参数
            .setOrientation(if (Configuration.ORIENTATION_LANDSCAPE == mOrientation) 1 else 2) // 横竖屏，默认竖屏，非必填参数
            .builder()

        mWMAdRewardVideoAd = WMAdRewardVideo(wmAdSlot, RewardVideoAdCallback(this, loadAd))
        Log.d("MaiMengRewardVideo", "创建激励对象" + mWMAdRewardVideoAd)
        mWMAdRewardVideoAd?.load()
    }

    override fun notifyWin(bindingData: BinddingData?, bindingNextData: BinddingData?) {
        mWMAdRewardVideoAd?.sendWinNotificationWithInfo(null)
    }
}
