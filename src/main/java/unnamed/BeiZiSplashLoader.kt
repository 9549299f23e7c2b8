/*
 * Wraps one BeiZi SplashAd for the mediation layer built on BaseAdController. loadSplashAd creates
 * and loads the ad, isReady and show use it, notifyWin and notifyLoss send bidding results to it,
 * and destroy4 cancels and drops it. Load results reach the caller through mLoadCallBack, which is
 * exposed as loadCallBack, while SplashAdEventListener receives this instance and the LoadAd.
 * loadSplashAd must run first, because it sets the mContext, adLoad and mSplashAd that the other
 * methods read.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.beizi.fusion.SplashAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.HashMap
import unnamed.AdUtils.getScreenHeightDp
import unnamed.AdUtils.getScreenWidthDp
import unnamed.AdUtils.logWarn

class BeiZiSplashLoader(private var mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {
    private var mContext: Context? = null
    var mSplashAd: SplashAd? = null

    //logtag
    var simpleName = "loadSplash___BeiZi"

    /**
     * True only when a SplashAd exists and reports isValid. The elvis binds tighter than &&, so a
     * null ad gives (null ?: false) && false, which is false.
     */
    override fun isReady(): Boolean {
        logWarn("${simpleName}___isReady=${mSplashAd?.isValid}",adLoad)
        return mSplashAd?.run {
            isValid
        } ?: false && mSplashAd != null

    }

    /**
     * Does nothing when getViewGroup() gives null or no ad is loaded.
     */
    override fun show() {
        getViewGroup()?.let {
            mSplashAd?.show(it)
        }
    }


    /**
     * context must be an Activity, or the cast throws ClassCastException. Width and height are the
     * screen size in dp, truncated by toInt(), so 392.7 becomes 392.
     */
    fun loadSplashAd(context: Context, loadAd: LoadAd) {
        mContext = context as Activity
        adLoad = loadAd
        val splashEventListener = SplashAdEventListener(this, loadAd)
        mSplashAd = SplashAd(
            context, null, loadAd.codeId, splashEventListener, 5000
        )
        mSplashAd?.loadAd(getScreenWidthDp(context).toInt(), getScreenHeightDp(context).toInt())
    }

    /**
     * adnId comes from the winning bid's ad source. CSJ and CSJ_GroMore share one id, GDT, KS and
     * BD each have their own, and any unmatched source gives 9999. winPrice is taken from the same
     * bindingData.
     */
    override fun notifyLoss(bindingData: BinddingData?) {
        val code: String =
            bindingData?.mAdLoad?.adSource?.code.let {
                if (it == SdkEnum.TYPE_CSJ.code || it == SdkEnum.TYPE_CSJ_GroMore.code) {
                    "1013"
                } else if (it == SdkEnum.TYPE_GDT.code) {
                    "1012"
                } else if (it == SdkEnum.TYPE_KS.code) {
                    "1019"
                } else if (it == SdkEnum.TYPE_BD.code) {
                    "1018"
                } else {
                    "9999"
                }
            }
        val map: MutableMap<String, Any> = HashMap<String, Any>().apply {
            put("winPrice", getBindingPrice(bindingData).toString())
            put("adnId", code)
            put("lossReason", "999")
        }
        mSplashAd?.sendLossNotificationWithInfo(map)
    }

    /**
     * Here adnId and highestLossPrice both come from bindingData1, while winPrice comes from
     * bindingData.
     */
    override fun notifyWin(bindingData: BinddingData?, bindingData1: BinddingData?) {
        val code: String =
            bindingData1?.mAdLoad?.adSource?.code.let {
                if (it == SdkEnum.TYPE_CSJ.code || it == SdkEnum.TYPE_CSJ_GroMore.code) {
                    "1013"
                } else if (it == SdkEnum.TYPE_GDT.code) {
                    "1012"
                } else if (it == SdkEnum.TYPE_KS.code) {
                    "1019"
                } else if (it == SdkEnum.TYPE_BD.code) {
                    "1018"
                } else {
                    "9999"
                }
            }
        val map: MutableMap<String, Any> = HashMap<String, Any>().apply {
            put("winPrice", getBindingPrice(bindingData).toString())
            put("adnId", code)
            put("highestLossPrice", getBindingPrice(bindingData1).toString())
        }
        mSplashAd?.sendWinNotificationWithInfo(map)
    }

    /**
     * After mSplashAd is nulled, isReady returns false, and show, notifyWin and notifyLoss do
     * nothing.
     */
    override fun destroy4() {
        mSplashAd?.cancel(mContext)

        mSplashAd = null

    }

    val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)?
        get() = mLoadCallBack

    companion object {
        @JvmStatic
        fun getSplashAd(adapter: BeiZiSplashLoader): SplashAd? {
            return adapter.mSplashAd
        }

        @JvmStatic
        fun getSimpleName(adapter: BeiZiSplashLoader): String {
            return adapter.simpleName
        }

    }
}
