/*
 * Loads and shows a full-screen splash ad through the Milavex SDK and reports bidding results back
 * to it. load builds a request sized to the screen, creates the SplashAd with a
 * MilavexSplashListener bound to this loader and starts loading. show, isReady and the notify
 * methods act on the ad only after load has set it, and destroy4 releases it.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.milavex.sdk.api.AdRequest
import com.milavex.sdk.api.SplashAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.HashMap
import unnamed.AdUtils.getScreenWidthPixels
import unnamed.AdUtils.logWarn

/**
 * Splash loader for the Milavex SDK. The load callback is read back by the listener through
 * getLoadCallBack.
 */
class SplashAdLoader2(
    private var mLoadCallBack: (
        (Pair<Boolean, BaseAdController?>) -> Unit
    )
) : BaseAdController() {
    private var mSplashAd: SplashAd? = null
    var simpleName = "loadSplash___Milavex"
    private var mContext: Context? = null
    /**
     * Readiness needs both a created ad and the SDK's own isReady flag, so it is false before load
     * and after destroy4.
     */
    override fun isReady(): Boolean {
        logWarn("$simpleName" + "___isReady=" + (mSplashAd?.isReady ?: false), adLoad)
        return (mSplashAd != null) && mSplashAd!!.isReady && mSplashAd != null


    }

    override fun show() {
        mSplashAd?.showAd(getViewGroup())
    }

    fun load(
        context: Context,
        loadAd: LoadAd,
    ) {
        adLoad = loadAd
        this.mContext = context
        val adRequest =
            AdRequest.Builder().setCodeId(loadAd.codeId).setWidth(getScreenWidthPixels(context))
                .setHeight(context.resources.displayMetrics.heightPixels).setExtOption(HashMap<String, Any>())
                .build()
        //创建adgain广告实例
        mSplashAd =
            SplashAd(adRequest, MilavexSplashListener(
                this,
                loadAd,
            ), 5000L)
        //加载广告
        mSplashAd?.loadAd()
    }

    /**
     * The loss report sends the price taken from data under winPrice, together with a fixed
     * mediation name.
     */
    override fun notifyLoss(data: BinddingData?) {
        val map = HashMap<String, Any?>()
        map.put("winPrice", getBindingPrice(data))
        map.put("thirdMediation", "ExampleMediation")
        mSplashAd?.sendLossNotification(map)
    }

    /**
     * The win report sends this ad's own price as expectCostPrice and the price of highPrice as
     * highestLossPrice.
     */
    override fun notifyWin(data: BinddingData?,highPrice: BinddingData?) {
        val map = HashMap<String, Any?>()
        map.put("expectCostPrice", getBindingPrice(data))
        map.put("highestLossPrice", getBindingPrice(highPrice))
        map.put("thirdMediation", "ExampleMediation")
        mSplashAd?.sendWinNotification(map)
    }

    val loadCallBack: ((Pair<Boolean, BaseAdController?>) -> Unit)?
        get() = mLoadCallBack

    /**
     * Clearing the reference after destroyAd makes later show and notify calls no-ops and makes
     * isReady return false.
     */
    override fun destroy4() {
        mSplashAd?.destroyAd()
        mSplashAd = null
    }

    companion object {

        @JvmStatic
        fun getSplashAd(loader: SplashAdLoader2): SplashAd? {
            return loader.mSplashAd
        }

        @JvmStatic
        fun getSimpleName(loader: SplashAdLoader2): String {
            return loader.simpleName
        }
    }

}
