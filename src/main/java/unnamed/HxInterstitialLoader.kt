/*
 * Loads an HX interstitial for the slot in LoadAd and leaves results to a listener built with this
 * loader. The ad is later shown on the activity from getShowActivity. Until loadAd runs, and again
 * after destroy4, isReady returns false and show, win and loss calls do nothing.
 */
package unnamed

import android.content.Context
import android.util.Pair

import com.welbetia.sdk.api.interstitial.HXInterstitialAd
import com.welbetia.sdk.api.interstitial.HXInterstitialAdRequest
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Interstitial loader. The ad instance is created in loadAd and released in destroy4.
 */
class HxInterstitialLoader(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    private var mInterstitialAd : HXInterstitialAd? = null
    private lateinit var mContext: Context
    private var simpleName = "loadInterstitial___HX"

    fun getLoadCallBack(): (Pair<Boolean, BaseAdController>) -> Unit {
        return mLoadCallBack
    }

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mInterstitialAd?.isReady()}",adLoad)
        return mInterstitialAd?.run {
            this.isReady()  &&  mInterstitialAd != null
        } ?: false
    }

    override fun show() {
        // Nothing is shown when no show activity is available.
        getShowActivity()?.run {
            mInterstitialAd?.showAd(this)
        }
    }

    /**
     * 竞价失败时回传价格
     */
    override fun notifyLoss(data : BinddingData?){
        mInterstitialAd?.loss(getBindingPrice(data))
    }

    fun loadAd(context: Context,loadAd: LoadAd) {
        this.mContext = context
        this.adLoad = loadAd
        val adRequest = HXInterstitialAdRequest.Builder()
            .setSlotId(loadAd.codeId)  //广告位ID
            .setMute(adLoad?.videoMuted == 1) // 设置广告视图是否静音
            .build()

        mInterstitialAd = HXInterstitialAd(mContext, adRequest, WelbetiaInterstitialListener(this,loadAd))
        mInterstitialAd?.loadAd()
    }

    /**
     * 竞价成功时回传价格
     */
    override fun notifyWin(winnerData: BinddingData?,loserData : BinddingData?){
        // The win report carries the losing bid's price, not the winner's.
        mInterstitialAd?.win(getBindingPrice(loserData))
    }

    /**
     * 释放插屏广告
     */
    override fun destroy4() {
        mInterstitialAd?.destroy()
        mInterstitialAd = null
    }

    /**
     * Static accessors let Java code read the private ad and log tag.
     */
    companion object{
        @JvmStatic
        fun getInterstitialAd(interstitialLoader: HxInterstitialLoader): HXInterstitialAd?{
            return interstitialLoader.mInterstitialAd
        }

        @JvmStatic
        fun getTagName(interstitialLoader: HxInterstitialLoader): String{
            return interstitialLoader.simpleName
        }
    }
}
