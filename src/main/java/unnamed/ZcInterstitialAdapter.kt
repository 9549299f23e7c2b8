/*
 * Wraps an SAAdInterstitial as a BaseAdController. loadInterstitial creates the ad through
 * SAAdManager, attaches a StarsInterstitialListenerAdapter and starts loading. show displays the
 * ad on the show Activity, and both bidding hooks go through doBiding with a win flag and a price.
 * destroy4 releases the ad and clears the field, so later calls do nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.selvavio.sa.api.SAAdInterstitial
import com.selvavio.sa.api.SAAdManager
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class ZcInterstitialAdapter(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {

    private var mInterstitialAD: SAAdInterstitial? = null

    private var mContext: Activity? = null
    private var simpleName = "loadInterstitial___ZC"

    val loadCallBack: (Pair<Boolean, BaseAdController>) -> Unit
        get() = mLoadCallBack

    public override fun isReady(): Boolean {
        // Only checks that an ad object exists, not whether it has loaded, so this is true from
        // loadInterstitial until destroy4.
        if (mInterstitialAD != null ) {
            return true
        }
        return false
    }

    public override fun show() {
        if (getShowActivity() != null && mInterstitialAD != null) {
            mInterstitialAD!!.show(getShowActivity())
        }
    }

    fun loadInterstitial(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or the cast throws ClassCastException.
        mContext = context as Activity
        this.adLoad = loadAd
        mInterstitialAD = SAAdManager.createInterstitialAd(mContext!!, loadAd.codeId)
        if (mInterstitialAD != null) {
            mInterstitialAD!!.setADListener(StarsInterstitialListenerAdapter(this, loadAd))
        }
        if (mInterstitialAD != null) {
            mInterstitialAD!!.load()
        }
    }

    public override fun notifyLoss(loss: BinddingData?) {
        if (mInterstitialAD != null) {
            // doBiding(false, price) reports a loss with the price from loss, while notifyWin
            // sends true with the price from win.
            mInterstitialAD!!.doBiding(false, getBindingPrice(loss))
        }
    }

    public override fun notifyWin(loss: BinddingData?, win: BinddingData?) {
        if (mInterstitialAD != null) {
            mInterstitialAD!!.doBiding(true, getBindingPrice(win))
        }
    }

    public override fun destroy4() {
        if (mInterstitialAD != null) {
            mInterstitialAD!!.destroy()
        }
        mInterstitialAD = null
    }

    companion object {
        @JvmStatic
        fun getInterstitialAd(adapter: ZcInterstitialAdapter): SAAdInterstitial? = adapter.mInterstitialAD

        @JvmStatic
        fun getSimpleName(adapter: ZcInterstitialAdapter): String = adapter.simpleName
    }
}
