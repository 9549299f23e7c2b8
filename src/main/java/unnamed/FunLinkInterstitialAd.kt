/*
 * Wraps one interstitial ad behind BaseAdController. loadAd builds the ad from the slot's code id
 * and a listener bound to this controller, then requests it. isReady, show, the bidding reports
 * and destroy4 all act on that stored ad, and they do nothing once it is null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.fl.saas.adx.api.FLInterstitial
import unnamed.AdUtils.logWarn
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class FunLinkInterstitialAd(
    private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit,
) : BaseAdController() {


    fun loadCallBack(): ((Pair<Boolean, BaseAdController>) -> Unit)? {
        return mLoadCallBack
    }

    var mflInterstitial: FLInterstitial? = null
        private set
    private var mContext: Activity? = null

    var simpleName = "loadInterstitial___FunLink"

    override fun isReady(): Boolean {
        logWarn("${simpleName}___isReady=${mflInterstitial?.isReady}", adLoad)
        if (mflInterstitial?.isReady != true) return false

        return mflInterstitial != null
    }

    override fun show() {
        mflInterstitial?.show()
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        mContext = context as Activity
        adLoad = loadAd

        mflInterstitial = FLInterstitial.Builder(mContext)
            .setKey(loadAd.codeId)
            .setInterstitialListener(FlInterstitialListener(this, loadAd))
            .build()
        mflInterstitial?.requestInterstitial()
    }


    override fun notifyLoss(data: BinddingData?) {
        mflInterstitial?.biddingResultUpload(false, getBindingPrice(data), 0)
    }

    override fun notifyWin(data: BinddingData?, data1: BinddingData?) {
        // On a win, both prices are reported; on a loss, only the first price is sent, with 0 in
        // the second place.
        mflInterstitial?.biddingResultUpload(true, getBindingPrice(data), getBindingPrice(data1))
    }

    override fun destroy4() {
        mflInterstitial?.destroy();
        mflInterstitial = null
    }
}
