/*
 * Wraps a TopOn ATInterstitial as a BaseAdController. load() must run first with an Activity
 * context. It stores the context and LoadAd, builds the interstitial with an
 * InterstitialListenerAdapter and starts the request. isReady() and show() go through that
 * instance. After bidding, notifyWin and notifyLoss report to the top ad's ADX handler when one
 * exists. The price from getBindingPrice is divided by ATSDKUtils.getUsdChangeToRmbRate() when
 * that rate is positive.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.basead.adx.api.IATAdxHandler
import com.anythink.interstitial.api.ATInterstitial
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.HashMap

/**
 * 直接集成TopOn插全屏
 */
class TopOnInterstitialAd(private var mLoadCallBack: (Pair<Boolean, BaseAdController?>) -> Unit) : BaseAdController() {
    private var simpleName = "loadInterstitial___TopOn"
    private var mContext: Activity? = null
    var mInterstitial: ATInterstitial? = null
        private set

    /**
     * False before load() or after destroy4, since mInterstitial is then null.
     */
    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mInterstitial?.isAdReady()}",adLoad)
        return mInterstitial?.isAdReady() == true && mInterstitial != null
    }

    override fun show() {
        mInterstitial?.show(getShowActivity())
    }


    fun load( context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or this cast throws.
        mContext = context as Activity
        adLoad = loadAd
        mInterstitial = ATInterstitial(context, loadAd.codeId).apply {
            // The adapter receives this controller and the LoadAd; it is set before load() starts
            // the request.
            setAdListener(InterstitialListenerAdapter(this@TopOnInterstitialAd, loadAd))

        }
        mInterstitial?.load();
    }


    override fun notifyLoss(data: BinddingData?) {
        // Does nothing unless an interstitial exists and it has top ad info; the report also needs
        // an ADX handler.
        val checkAdStatus = mInterstitial?.checkAdStatus()
        checkAdStatus?.let {
            val atTopAdInfo = it.getATTopAdInfo()
            atTopAdInfo?.let { atTopAdInfo ->
                val extraInfo = HashMap<String, Any>()
                // Name of the winning source taken from the bidding data, or empty when unknown.
                val winPlacementName = data?.mAdLoad?.adSource?.name ?: ""
                extraInfo["bidding_name"]= winPlacementName
                atTopAdInfo.adxHandler?.let { adxHandler ->
                    val price = getBindingPrice(data)
                    val usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
                    // The price is divided by the rate only when the rate is positive, e.g. 70
                    // with rate 7 gives 10; otherwise the price is passed unchanged.
                    adxHandler.notifyLose(IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL, if (usdChangeToRmbRate > 0) price / usdChangeToRmbRate else price, extraInfo)
                }
            }

        };
    }

    override fun notifyWin(data: BinddingData?, winData: BinddingData?) {
        val checkAdStatus = mInterstitial?.checkAdStatus()
        checkAdStatus?.let {
            val atTopAdInfo = it.getATTopAdInfo()
            atTopAdInfo?.let { atTopAdInfo ->
                val extraInfo = HashMap<String, Any>()
                // Uses the winner's data for the price, so the reported second_price is what the
                // winning bid got.
                val price = getBindingPrice(winData)
                val usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
                // Same conversion as in notifyLoss, e.g. 70 with rate 7 gives 10.
                extraInfo["second_price"]= if (usdChangeToRmbRate > 0) price / usdChangeToRmbRate else price
                val winPlacementName = winData?.mAdLoad?.adSource?.name ?: ""
                extraInfo["bidding_name"]= winPlacementName
                atTopAdInfo.adxHandler?.notifyWin(extraInfo)
            }
        };
    }

    /**
     * Only clears the reference; afterwards isReady() returns false and show() does nothing.
     */
    override fun destroy4() {
        mInterstitial = null;
    }

    val loadCallBack: (Pair<Boolean, BaseAdController?>) -> Unit
        get() = mLoadCallBack

    companion object {
        /**
         * Static accessor for the private simpleName, callable from Java as a class method.
         */
        @JvmStatic
        fun getSimpleName(ad: TopOnInterstitialAd) = ad.simpleName
    }
}
