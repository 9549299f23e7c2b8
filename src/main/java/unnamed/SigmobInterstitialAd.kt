/*
 * Wraps an interstitial ad as a BaseAdController for the bidding flow. loadInterstitial builds the
 * request and ad, attaches a SigmobInterstitialListener that reports through loadCallBack, and
 * starts loading. isReady and show then act on that ad, notifyWin and notifyLoss send auction
 * results to it, and destroy4 releases it. Every method works through interstitialAd, so before
 * loadInterstitial or after destroy4 they do nothing or report not ready.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.sigmob.windad.WindAdBiddingLossReason
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class SigmobInterstitialAd(private var mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {

    private var mContext: Activity? = null
    var simpleName = "loadInterstitial___Sigmob"
    var interstitialAd: WindNewInterstitialAd? = null

    /**
     * Exposes the constructor callback read-only so the listener can report load results.
     */
    val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)? get() = mLoadCallBack

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${interstitialAd?.isReady}", this.adLoad)
        return interstitialAd != null && interstitialAd!!.isReady && this.interstitialAd != null
    }

    override fun show() {
        interstitialAd?.show(null)
    }

    fun loadInterstitial(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException if the context is not an Activity.
        this.mContext = context as Activity
        this.adLoad = loadAd

        val request = WindNewInterstitialAdRequest(loadAd.codeId, "", null)
        interstitialAd = WindNewInterstitialAd(request)
        interstitialAd!!.setWindNewInterstitialAdListener(
            SigmobInterstitialListener(
                this,
                loadAd
            )
        )

        interstitialAd?.loadAd()
    }


    override fun notifyLoss(data: BinddingData?) {
        // Builds the loss report from the price given by getBindingPrice(data), the CNY currency
        // and the low-price loss reason.
        val sendLossNotificationData = HashMap<String, Any?>()
        sendLossNotificationData["AUCTION_PRICE"] = getBindingPrice(data)
        sendLossNotificationData["CURRENCY"] = "CNY"
        sendLossNotificationData["LOSS_REASON"] = WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.code
        // Map the winning ad source to Sigmob's ADN_ID
        when (data?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> sendLossNotificationData["ADN_ID"] = "2"
            SdkEnum.TYPE_GDT.code -> sendLossNotificationData["ADN_ID"] = "3"
            SdkEnum.TYPE_KS.code -> sendLossNotificationData["ADN_ID"] = "4"
            SdkEnum.TYPE_BD.code -> sendLossNotificationData["ADN_ID"] = "5"
            SdkEnum.TYPE_SigMob.code -> sendLossNotificationData["ADN_ID"] = "1"
            else -> sendLossNotificationData["ADN_ID"] = "10001"
        }
        interstitialAd?.sendLossNotificationWithInfo(sendLossNotificationData)
    }

    override fun notifyWin(data: BinddingData?, highestLossData: BinddingData?) {
        // The win report carries this ad's price and the highest losing price, both taken through
        // getBindingPrice.
        val sendWinNotificationData = HashMap<String, Any?>()
        sendWinNotificationData["AUCTION_PRICE"] = getBindingPrice(data)
        sendWinNotificationData["HIGHEST_LOSS_PRICE"] = getBindingPrice(highestLossData)
        sendWinNotificationData["CURRENCY"] = "CNY"
        interstitialAd?.sendWinNotificationWithInfo(sendWinNotificationData)
    }

    override fun destroy4() {
        interstitialAd?.destroy()
        interstitialAd = null

    }

}
