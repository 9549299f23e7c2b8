/*
 * Loads and shows a TapTap interstitial ad for one position, within the BaseAdController
 * lifecycle. load gets a TapAdNative from TapAdManager and requests an ad through a
 * TapInterstitialAdListener2 that holds this loader. mInterstitialAdAd is private, and only the
 * static setInterstitialAd gives it a value. show, isReady and destroy4 then read it.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.tapsdk.tapad.AdRequest
import com.tapsdk.tapad.TapAdManager
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapInterstitialAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

// Interstitial ad loader for the TapTap SDK
class TapInterstitialLoader(var mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    private var simpleName: String = "loadInterstitial___TapTap"

    private var mContext: Context? = null
    private var mTapAdNative: TapAdNative? = null
    private var mInterstitialAdAd: TapInterstitialAd? = null

    /**
     * Each call replaces mTapAdNative and starts a new request, but it does not clear an ad that
     * was stored earlier.
     */
    fun load(ctx: Context, loadAdBean: LoadAd) {
        this.mContext = ctx
        adLoad = loadAdBean
        mTapAdNative = TapAdManager.get().createAdNative(ctx)
        val adRequest = AdRequest.Builder().run {
            // A null codeId becomes space id 0, and "123" becomes 123L. A non-numeric codeId makes
            // toLong throw NumberFormatException.
            withSpaceId(loadAdBean.codeId?.toLong() ?: 0)
            // The accepted express size is the full screen width and display height in pixels.
            withExpressViewAcceptedSize(AdUtils.getScreenWidthPixels(ctx), ctx.resources.displayMetrics.heightPixels)
            build()
        }
        mTapAdNative?.loadInterstitialAd(adRequest, TapInterstitialAdListener2(this, loadAdBean))
    }

    override fun show() {
        // Without an activity to show on, the call returns and nothing is shown.
        val activity = getShowActivity() ?: return
        mInterstitialAdAd?.show(activity)
    }

    /**
     * True only once an ad has been stored through setInterstitialAd and the SDK still reports it
     * valid.
     */
    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mInterstitialAdAd?.isValid()}", adLoad)
        return mInterstitialAdAd != null && mInterstitialAdAd!!.isValid() && mInterstitialAdAd != null
    }
    /**
     * Disposing and clearing the ad makes isReady false until a new ad is stored.
     */
    override fun destroy4() {
        mInterstitialAdAd?.dispose();mInterstitialAdAd = null
    }

    /**
     * Bidding results are not forwarded to TapTap; both notifications do nothing.
     */
    override fun notifyWin(sBinddingData: BinddingData?, loadBinddingData: BinddingData?) {}

    override fun notifyLoss(data: BinddingData?) {}

    /**
     * Lets callers such as the listener reach the completion callback passed to the constructor.
     */
    fun getLoadCallBack() = mLoadCallBack

    companion object {
        @JvmStatic
        fun getSimpleName(loader: TapInterstitialLoader) = loader.simpleName

        @JvmStatic
        fun getInterstitialAd(loader: TapInterstitialLoader) = loader.mInterstitialAdAd

        @JvmStatic
        fun setInterstitialAd(loader: TapInterstitialLoader, ad: TapInterstitialAd?) {
            loader.mInterstitialAdAd = ad
        }
    }
}
