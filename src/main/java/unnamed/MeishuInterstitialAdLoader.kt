/*
 * Loads and shows one interstitial ad through the Meishu SDK as a BaseAdController.
 * loadInterstitialAd builds an ad slot sized to the screen and starts an
 * InterstitialAdEventLoader, whose InterstitialLoadCallback is given this loader and the LoadAd.
 * The loaded ad enters only through the companion setInterstitialAd. isReady, show and the win and
 * loss notifications all act on that stored ad. destroy4 releases the event loader and drops the
 * ad, after which isReady returns false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.interstitial.InterstitialAd
import com.meishu.sdk.core.ad.interstitial.InterstitialAdEventLoader
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class MeishuInterstitialAdLoader(
    mLoadCallBack: Function1<in Pair<Boolean,out BaseAdController>?, Unit>
) : BaseAdController() {
    /**
     * The load callback receives a Pair of a success flag and the loader. It is exposed through
     * getLoadCallBack and is never invoked in this class.
     */
    private val mLoadCallBack: Function1<Pair<Boolean,out BaseAdController>?, Unit>
    private var mContext: Activity? = null
    private var mInterstitialAd: InterstitialAd? = null
    private var mInterstitialLoader: InterstitialAdEventLoader? = null
    var simpleName: String

    init {
        this.mLoadCallBack = mLoadCallBack
        simpleName = "loadInterstitial___Ms"
    }

    override fun destroy4() {
        val eventLoader = mInterstitialLoader
        if (eventLoader != null) {
            eventLoader.destroy()
        }
        // Clearing both references makes isReady false and turns show and the notifications into
        // no-ops until the next load.
        mInterstitialLoader = null as InterstitialAdEventLoader?
        mInterstitialAd = null as InterstitialAd?
    }

    fun getLoadCallBack(): Function1<Pair<Boolean,out BaseAdController>?, Unit> {
        return mLoadCallBack
    }

    override fun isReady(): Boolean {
        return mInterstitialAd != null
    }

    fun loadInterstitialAd(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or this cast throws ClassCastException before anything
        // else is set.
        mContext = context as Activity
        adLoad = loadAd
        var builder = MsAdSlot.Builder()
        val codeId = loadAd.codeId
        // A null codeId becomes an empty pid, and exactly one ad is requested.
        builder =
            builder.setPid(if (codeId == null) "" else codeId).setFetchCount(1)
        // Width comes from AdUtils and height from the display metrics, so the slot covers the
        // full screen.
        builder = builder.setWidth(AdUtils.getScreenWidthPixels(context))
        val adSlot = builder.setHeight(context.getResources().getDisplayMetrics().heightPixels)
            .setIsHideSkipBtn(false).build()
        mInterstitialLoader =
            InterstitialAdEventLoader(mContext, adSlot, InterstitialLoadCallback(this, loadAd))
        // The loader was assigned on the line above, so it is not null here.
        mInterstitialLoader!!.loadAd()
    }

    override fun notifyLoss(data: BinddingData?) {
        val map: MutableMap<String?, Any?> = HashMap()
        // The winning price comes from getBindingPrice on the winner's data. lossReason and adnId
        // are fixed values. The notification is skipped when no ad is loaded.
        map.put("winPrice", getBindingPrice(data))
        map.put("lossReason", 10001)
        map.put("adnId", 2)
        mInterstitialAd?.sendLossNotification(map)
    }

    override fun notifyWin(data: BinddingData?, data1: BinddingData?) {
        val map: MutableMap<String?, Any?> = HashMap()
        // The expected cost comes from the first binding and the highest losing price from the
        // second.
        map.put("expectCostPrice", getBindingPrice(data))
        map.put("highestLossPrice", getBindingPrice(data1))
        mInterstitialAd?.sendWinNotification(map)
    }

    override fun show() {
        // Does nothing when no ad has been stored. The activity comes from getShowActivity, not
        // from the one passed at load.
        mInterstitialAd?.showAd(getShowActivity())
    }

    companion object {
        /**
         * These companion accessors let code outside this class, such as the load callback, read
         * and set the private ad field.
         */
        fun getInterstitialAd(loader: MeishuInterstitialAdLoader): InterstitialAd? {
            return loader.mInterstitialAd
        }

        @JvmStatic
        fun getSimpleName(loader: MeishuInterstitialAdLoader): String {
            return loader.simpleName
        }

        fun setInterstitialAd(loader: MeishuInterstitialAdLoader, ad: InterstitialAd?) {
            loader.mInterstitialAd = ad
        }
    }
}
