/*
 * Loads and shows a CSJ splash ad as a BaseAdController. loadAd picks the log name, builds a
 * full-screen AdSlot and starts loadSplashAd with a CsjSplashListener. The loaded ad reaches the
 * private mCsjSplashAd only through the companion's setCsjSplashAd. show attaches
 * CsjSplashListener2 and puts the splash view into getViewGroup. destroy4 destroys the mediation
 * manager and clears both SDK references.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class CsjSplashAd(val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {

    private var mCsjSplashAd: CSJSplashAd? = null

    private var mContext: Context? = null

    private var mTTAdNative: TTAdNative? = null
    private var simpleName = "loadSplash___Csj"

    override fun isReady(): Boolean {
        // Readiness means only that an ad reference has been set. There is no SDK-side ready or
        // expiry check.
        return mCsjSplashAd != null
    }

    override fun show() {
        mCsjSplashAd?.run {
            // The interaction listener is attached when the ad is shown, before its view is added.
            setSplashAdListener(CsjSplashListener2(this@CsjSplashAd))
        }
        mCsjSplashAd?.splashView?.apply {
            // Existing children are removed first, so the container holds only the splash view.
            getViewGroup()?.removeAllViews()
            getViewGroup()?.addView(this)
        }
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        this.adLoad = loadAd
        this.mContext = context
        // The elvis binds tighter than ==, so a null source code becomes "" and keeps the plain
        // Csj name. Only a GroMore source logs as "loadSplash_gromore".
        simpleName = if (adLoad?.adSource?.code
                ?: "" == SdkEnum.TYPE_CSJ_GroMore.code
        ) "loadSplash_gromore" else "loadSplash___Csj"
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        // The image size takes its width from AdUtils and its height from the display metrics. The
        // express size uses the display width and height as floats.
        val adSlot = AdSlot.Builder().setCodeId(loadAd.codeId)
            .setImageAcceptedSize(
                AdUtils.getScreenWidthPixels(context),
                DisplayUtil.getDisplayMetrics(context).heightPixels
            )
            .setExpressViewAcceptedSize(
                DisplayUtil.getDisplayMetrics(context).widthPixels.toFloat(),
                DisplayUtil.getDisplayMetrics(context).heightPixels.toFloat()
            )
            .build()
        mTTAdNative?.loadSplashAd(adSlot, CsjSplashListener(this@CsjSplashAd, loadAd), 4000)
    }

    override fun destroy4() {
        mCsjSplashAd?.mediationManager?.destroy()
        mCsjSplashAd = null
        mTTAdNative = null
    }

    override fun notifyWin(data: BinddingData?, otherData: BinddingData?) {

    }

    override fun notifyLoss(data: BinddingData?) {

    }

    companion object {
        @JvmStatic
        fun getSimpleName(splashAd: CsjSplashAd) = splashAd.simpleName

        @JvmStatic
        fun setCsjSplashAd(splashAd: CsjSplashAd, ad: CSJSplashAd?) {
            splashAd.mCsjSplashAd = ad
        }
    }


}
