/*
 * Loads a full-screen splash ad through the TapAd SDK and shows it in the controller's view group.
 * load creates a TapAdNative for the context and requests an ad sized to the screen, and the
 * results go to TapSplashAdListener. isReady stays false until mSplashAd is assigned and valid.
 * destroy4 disposes the ad and clears the field, so isReady turns false again. Bid win and loss
 * notices are ignored.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.tapsdk.tapad.AdRequest
import com.tapsdk.tapad.TapAdManager
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapSplashAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class TapSplashAdLoader(
    val mLoadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)
) : BaseAdController() {
    var simpleName = "loadSplash___TapTap"
    private var mContext: Context? = null
    private var mTapAdNative: TapAdNative? = null
    var mSplashAd: TapSplashAd? = null
    fun load(context: Context, loadAd: LoadAd) {
        mContext = context
        adLoad = loadAd
        mTapAdNative = TapAdManager.get().createAdNative(context)
        val realSlot = AdRequest.Builder()
            .withSpaceId(loadAd.codeId?.toLong() ?: 0L)
            .withExpressViewAcceptedSize(
                AdUtils.getScreenWidthPixels(context),
                DisplayUtil.getDisplayMetrics(context).heightPixels
            )
            .build()

        mTapAdNative?.loadSplashAd(realSlot, TapSplashAdListener(this, loadAd))
    }

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mSplashAd?.isValid}", adLoad)
        return mSplashAd != null && mSplashAd?.isValid == true && mSplashAd != null
    }

    override fun show() {
        getViewGroup()?.apply {
            mSplashAd?.show(this)
        }
    }

    override fun notifyWin(loadSourceInfo: BinddingData?,soldSourceInfo: BinddingData?) {

    }

    override fun notifyLoss(soldSourceInfo: BinddingData?) {

    }

    override fun destroy4() {
        mSplashAd?.dispose()
        mSplashAd = null
    }

    /**
     * Exposes the load callback to code outside the class.
     */
    val loadCallBack get() = mLoadCallBack

    companion object {
        /**
         * Gives Java callers a static way to read a loader's name.
         */
        @JvmStatic
        fun getSimpleName(loader: TapSplashAdLoader) = loader.simpleName
    }
}
