/*
 * Wraps a splash ad as a BaseAdController. loadAd builds a full-screen slot and starts both a
 * load, with a JdSplashAdListener, and a preload on the same JADSplash. The companion's
 * setSplashAdView stores the ad view, which show later adds to the group from getViewGroup.
 * destroy4 destroys the splash and clears both references. Bid notifications are empty for this
 * source.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import com.jd.ad.sdk.dl.model.JADSlot
import com.jd.ad.sdk.splash.JADSplash
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class JdSplashAdapter(val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)) : BaseAdController() {

    private var simpleName = "loadSplash___JD"

    private var mContext: Activity? = null
    private var mJADSplash: JADSplash? = null
    private var mSplashAdView: View? = null

    override fun isReady(): Boolean {
        // Returns true whatever the load state, so readiness never depends on a view having been
        // stored.
        return true
    }

    override fun show() {
        getViewGroup()?.addView(mSplashAdView)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException if the Context is not an Activity.
        mContext = context as Activity
        this.adLoad = loadAd

        // The slot ID is loadAd.codeId. Its size is the full screen in dp.
        val slot = JADSlot.Builder()
            .setSlotID(loadAd.codeId)
            .setSize(AdUtils.getScreenWidthDp(context), AdUtils.getScreenHeightDp(context))
            .setTolerateTime(3.5f)
            .setSkipTime(5)
            .setSkipButtonHidden(false)
            .build()
        mJADSplash = JADSplash(context, slot)
        mJADSplash?.loadAd(JdSplashAdListener(this, loadAd))
        //预加载广告
        mJADSplash?.preloadAd()
    }

    override fun destroy4() {
        // The splash is destroyed before the references are dropped, so the SDK object is released
        // and not only forgotten.
        mJADSplash?.destroy()
        mJADSplash = null
        mSplashAdView = null
    }

    override fun notifyWin(winData: BinddingData?, lossData: BinddingData?) {
    }

    override fun notifyLoss(winData: BinddingData?) {
    }

    companion object {
        @JvmStatic
        fun getSimpleName(adapter: JdSplashAdapter) = adapter.simpleName

        @JvmStatic
        fun getJdSplash(adapter: JdSplashAdapter) = adapter.mJADSplash

        @JvmStatic
        fun setSplashAdView(adapter: JdSplashAdapter, view: View?) {
            adapter.mSplashAdView = view
        }
    }
}
