/*
 * Wraps a TopOn splash ad as a BaseAdController. load keeps the context as an Activity, creates an
 * ATSplashAd with SplashAdListenerAdapter, and starts the request. show draws the ad into the view
 * group from getViewGroup. Bidding outcomes go to the ad's ADX handler, with the price divided by
 * the SDK's USD-to-RMB rate when that rate is positive. destroy4 only drops the ad reference.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.basead.adx.api.IATAdxHandler
import com.anythink.splashad.api.ATSplashAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class TopOnSplashAdapter(private var mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {
    private var mContext: Activity? = null
    var simpleName = "loadSplash___TopOn"
    var splashAd: ATSplashAd? = null

    override fun show() {
        val mViewGroup = getViewGroup() ?: return
        splashAd?.show(mContext, mViewGroup)
    }

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${splashAd?.isAdReady}", adLoad)
        return splashAd?.isAdReady == true && splashAd != null
    }

    fun load(context: Context, loadAd: LoadAd) {
        // load needs an Activity; any other Context throws ClassCastException here.
        mContext = context as Activity?
        adLoad = loadAd
        splashAd = ATSplashAd(
            context,
            loadAd.codeId,
            SplashAdListenerAdapter(this, loadAd)
        )
        splashAd?.loadAd()
    }

    override fun notifyLoss(bindingData: BinddingData?) {
        // notifyLoss sends nothing when there is no ad or no ADX info.
        val adExchangeInfo = splashAd?.checkAdStatus()?.atTopAdInfo ?: return
        val map = HashMap<String, Any>()
        // The bidding name is the binding source's name, or empty when it is unknown.
        map["bidding_name"] = bindingData?.mAdLoad?.adSource?.name ?: ""
        adExchangeInfo.adxHandler?.notifyLose(
            IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL,
            // Convert the RMB price to USD when a rate is available
            getBindingPrice(bindingData).toDouble().run {
                val changeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
                // For example, a binding price of 70 with a rate of 7 reports 10; a rate of 0 or
                // less sends 70 unchanged.
                if (changeToRmbRate > 0) {
                    this / changeToRmbRate
                } else {
                    this
                }
            },
            map
        )
    }

    override fun notifyWin(winData: BinddingData?, bindingData: BinddingData?) {
        val adxInfo = splashAd?.checkAdStatus()?.atTopAdInfo ?: return
        val map = HashMap<String, Any>()
        // With no bindingData the map stays empty, but notifyWin is still sent.
        bindingData?.apply {
            val changeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
            // Uses the same rate conversion as notifyLoss, applied to the binding price.
            map["second_price"] = if (changeToRmbRate > 0) {
                getBindingPrice(this).toDouble() / changeToRmbRate
            } else {
                getBindingPrice(this).toDouble()
            }

            map["bidding_name"] =
                this.mAdLoad?.adSource?.name ?: ""
        }
        adxInfo.adxHandler?.notifyWin(map)
    }

    override fun destroy4() {
        splashAd = null
    }

    /**
     * Read-only access to the callback passed to the constructor.
     */
    val loadCallBack: (Pair<Boolean, BaseAdController>) -> Unit get() = mLoadCallBack
}
