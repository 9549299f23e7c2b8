/*
 * Wraps a splash ad from SAAdManager as a BaseAdController. loadSplashAd creates the ad, attaches
 * a SplashAdCallback and starts loading. show draws the ad into the controller's view group, and
 * bidding results go back through doBiding.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.selvavio.sa.api.SAAdManager
import com.selvavio.sa.api.SAAdSplash
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class SAAdSplashAdapter(private var mLoadCallBack: (Pair<Boolean, BaseAdController?>) -> Unit) : BaseAdController() {
    var simpleName: String = "loadSplash___ZC"
    private var mContext: Activity? = null
    var mSplashAd: SAAdSplash? = null

    fun getLoadCallBack(): (Pair<Boolean, BaseAdController?>) -> Unit {
        return mLoadCallBack
    }

    override fun show() {
        val group = getViewGroup()
        if (group != null) {
            mSplashAd?.show(mContext, group)
        }
    }

    fun loadSplashAd(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, because the cast throws otherwise; show reuses the
        // stored Activity.
        mContext = context as Activity
        adLoad = loadAd
        mSplashAd = SAAdManager.createSplashAd(mContext, null, loadAd.codeId)
        mSplashAd?.setADListener(SplashAdCallback(this, loadAd))
        mSplashAd?.load()
    }

    override fun isReady(): Boolean {
        // This only checks that an ad object exists, not that loading has completed.
        return mSplashAd != null
    }

    override fun notifyWin(mAdLoad: BinddingData?, winAdLoad: BinddingData?) {
        mSplashAd?.doBiding(true, getBindingPrice(winAdLoad))
    }

    override fun notifyLoss(mAdLoad: BinddingData?) { // 竞败上报
        mSplashAd?.doBiding(false, getBindingPrice(mAdLoad))
    }
    /**
     *请调用广告组件的destroy方法
     */
    override fun destroy4() {
        mSplashAd?.destroy()
        mSplashAd = null
    }

}
