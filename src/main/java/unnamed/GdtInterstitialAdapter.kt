/*
 * Adapts a GDT UnifiedInterstitialAD to BaseAdController. load creates the ad with a
 * UnifiedInterstitialEventListener bound to this adapter. It then requests the full-screen variant
 * when layoutType is 1 and the plain one otherwise, and show picks the matching display call by
 * the same test. setLoadSuccess lets other code record whether loading succeeded, which notifyLoss
 * reads. Bid outcomes are sent to the ad as parameter maps, and destroy4 releases it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair

import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

import java.util.HashMap

class GdtInterstitialAdapter(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {
    private var mContext: Activity? = null
    /**
     * Nullable flag, false until setLoadSuccess changes it; notifyLoss compares it with true, so
     * null counts as not loaded.
     */
    internal var isLoadSuccess: Boolean? = false

    internal var mUnifiedInterstitialAD: UnifiedInterstitialAD? = null

    override fun isReady(): Boolean {
        AdUtils.logWarn(simpleName + "___isReady=" + mUnifiedInterstitialAD?.isValid, adLoad)
        // isValid is a nullable Boolean here, so only an existing ad that reports true counts as
        // ready.
        return mUnifiedInterstitialAD?.isValid == true && mUnifiedInterstitialAD != null
    }

    override fun notifyLoss(data: BinddingData?) {
        val param: MutableMap<String, Any> = HashMap()
        param["winPrice"] = getBindingPrice(data)
        // lossReason is 1 when this ad had loaded and 2 otherwise.
        param["lossReason"] = if (isLoadSuccess == true) 1 else 2
        // adnId: a GDT source with bindingType 1 gives 2, any other GDT source gives 1, and any
        // non-GDT source gives 4.
        if (SdkEnum.TYPE_GDT.code == data?.mAdLoad?.adSource?.code) {
            if (data?.mAdLoad?.bindingType == 1) param["adnId"] = 2 else param["adnId"] = 1
        } else {
            param["adnId"] = 4
        }
        if (mUnifiedInterstitialAD != null) mUnifiedInterstitialAD!!.sendLossNotification(param)
    }

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdController>) -> Unit) {
        return mLoadCallBack
    }

    internal val simpleName: String = "loadInterstitial___GDT"

    fun load(context: Context, loadAd: LoadAd) {
        adLoad = loadAd
        mContext = context as Activity
        mUnifiedInterstitialAD = UnifiedInterstitialAD(
            mContext,
            loadAd.codeId,
            UnifiedInterstitialEventListener(this, loadAd)
        )
        // layoutType 1 selects the full-screen interstitial; show must make the same choice, which
        // it does by reading adLoad.layoutType.
        if (loadAd.layoutType == 1) {
            if (mUnifiedInterstitialAD != null) {
                mUnifiedInterstitialAD?.loadFullScreenAD()
            }
        } else {
            if (mUnifiedInterstitialAD != null) {
                mUnifiedInterstitialAD?.loadAD()
            }
        }
    }

    override fun show() {
        if (mUnifiedInterstitialAD != null) {
            val builder = VideoOption.Builder()
            builder.setAutoPlayMuted(if (adLoad?.videoMuted == 1) false else true)
            if (adLoad?.layoutType == 1) {
                mUnifiedInterstitialAD?.showFullScreenAD(getShowActivity())
            } else {
                mUnifiedInterstitialAD?.show()
            }
        }
    }

    override fun notifyWin(lossAdSource: BinddingData?, winAdSource: BinddingData?) {
        val param: MutableMap<String, Any> = HashMap()
        param["expectCostPrice"] = getBindingPrice(lossAdSource)
        param["highestLossPrice"] = getBindingPrice(winAdSource)
        if (mUnifiedInterstitialAD != null) mUnifiedInterstitialAD!!.sendWinNotification(param)
    }

    override fun destroy4() {
        if (mUnifiedInterstitialAD != null) mUnifiedInterstitialAD!!.destroy()
        // Clearing the reference makes isReady false and turns later show and bid calls into
        // no-ops.
        mUnifiedInterstitialAD = null
    }

    companion object {
        @JvmStatic
        fun getSimpleName(adapter: GdtInterstitialAdapter) = adapter.simpleName

        @JvmStatic
        fun getUnifiedInterstitialAD(adapter: GdtInterstitialAdapter) = adapter.mUnifiedInterstitialAD

        /**
         * Records the load outcome that notifyLoss turns into lossReason.
         */
        @JvmStatic
        fun setLoadSuccess(adapter: GdtInterstitialAdapter, success: Boolean) {
            adapter.isLoadSuccess = success
        }
    }
}
