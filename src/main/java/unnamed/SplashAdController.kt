/*
 * Loads a full-screen splash ad through the Meishu SDK behind the shared controller contract.
 * loadAd stores the context and config, then starts a loader that reports to SplashLoadListener.
 * The ad handle is private and is assigned only through the companion setSplashAd. isReady, show
 * and both bidding notifications depend on that handle. destroy4 releases the loader and clears
 * the handle.
 */
package unnamed

import android.content.Context
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.splash.ISplashAd
import com.meishu.sdk.core.ad.splash.SplashAdEventLoader
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class SplashAdController(
    private var mLoadCallBack: AdLoadCallback
) : BaseAdController() {
    private var simpleName = "loadSplash___Ms"
    private var mSplashAd: ISplashAd? = null
    private var mSplashAdLoader: SplashAdEventLoader? = null
    private lateinit var mContext: Context

    override fun show() {
        // Needs setViewGroup to have been called first. Without a container, nothing is shown.
        getViewGroup()?.let { mSplashAd!!.showAd(it) }
    }

    override fun notifyLoss(data: BinddingData?) {
        // No notification is sent until an ad handle has been set.
        if (mSplashAd != null) {
            val params: MutableMap<String, Any> = HashMap()
            // 胜出广告的出价
            params["winPrice"] = getBindingPrice(data)
            // 竞败原因
            params["lossReason"] = 10001
            // 竞败来源渠道ID: 2 - MEISHU
            params["adnId"] = 2
            mSplashAd?.sendLossNotification(params)

        }
    }

    override fun isReady(): Boolean = mSplashAd != null

    fun loadAd(mContext: Context, ad: LoadAd) {
        this.mContext = mContext
        adLoad = ad

        // Requests one ad sized to the full screen width and height, with the skip button left
        // visible.
        val mAdSlot = MsAdSlot.Builder()
            .setPid(ad.codeId ?: "")
            .setFetchCount(1)
            .setWidth(AdUtils.getScreenWidthPixels(mContext))
            .setHeight(mContext.resources.displayMetrics.heightPixels)
            .setIsHideSkipBtn(false)
            .build()
        mSplashAdLoader =
            SplashAdEventLoader(mContext, mAdSlot, SplashLoadListener(this), 5000)
        mSplashAdLoader?.loadAd()
    }

    override fun notifyWin(costData: BinddingData?, highestLossData: BinddingData?) {
        // Both prices go through getBindingPrice, so null bidding data is reported as 0.
        if (mSplashAd != null) {
            val params: MutableMap<String, Any> = HashMap()
            params["expectCostPrice"] = getBindingPrice(costData)//二价
            params["highestLossPrice"] = getBindingPrice(highestLossData)//最高价
            mSplashAd?.sendWinNotification(params)
        }
    }

    override fun destroy4() {
        // The loader is destroyed before the reference is dropped, and the ad handle is cleared
        // even when no loader exists.
        mSplashAdLoader?.run {
            destroy()
            mSplashAdLoader = null
        }
        mSplashAd = null
    }

    /**
     * These accessors let code outside the class read the tag and load callback, and set or read
     * the private ad handle.
     */
    companion object {
        @JvmStatic
        fun getTag(controller: SplashAdController) = controller.simpleName

        @JvmStatic
        fun getLoadCallBack(controller: SplashAdController) = controller.mLoadCallBack

        @JvmStatic
        fun getSplashAd(controller: SplashAdController) = controller.mSplashAd

        @JvmStatic
        fun setSplashAd(controller: SplashAdController, splashAd: ISplashAd?) {
            controller.mSplashAd = splashAd
        }
    }
}
