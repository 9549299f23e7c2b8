/*
 * Loads a TapTap banner for one ad slot and serves it through the BaseAdController contract. load
 * creates a TapAdNative and passes the request with a BannerAdLoadListener2 built on this loader,
 * while tapBannerAd and loadCallBack expose the stored banner and callback to other code. isReady,
 * show and destroy4 all act on that stored banner.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.ViewGroup
import com.tapsdk.tapad.AdRequest
import com.tapsdk.tapad.TapAdManager
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapBannerAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class TapBannerAdLoader(val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {

    private var mContext: Context? = null
    private var mTapAdNative: TapAdNative? = null
    private var mTapBannerAd: TapBannerAd? = null
    var simpleName = "loadBanner___" + "TapTap"

    override fun isReady(): Boolean {
        AdUtils.logWarn(simpleName + "___isReady=" + mTapBannerAd?.isValid, adLoad)
        // Parsed as (isValid ?: false) && non-null, so a missing banner reports false.
        return mTapBannerAd?.isValid ?: false && mTapBannerAd != null
    }

    override fun show() {
        // Clears the container before adding the banner view; nothing happens when getViewGroup
        // returns null.
        getViewGroup()?.also { group: ViewGroup ->
            group.removeAllViews()
            group.addView(mTapBannerAd?.bannerView)
        }
    }

    override fun notifyWin(winPrice: BinddingData?, loseInfo: BinddingData?) {
    }

    override fun notifyLoss(remoteLoseInfo: BinddingData?) {
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.mContext = context
        this.adLoad = loadAd
        mTapAdNative = TapAdManager.get().createAdNative(context)
        // A null codeId becomes slot id 0; a non-numeric codeId makes toLong throw.
        val adRequest = AdRequest.Builder()
            .withSpaceId(loadAd.codeId?.toLong()?:0)
            .build()
        mTapAdNative?.loadBannerAd(
            adRequest,BannerAdLoadListener2(this,loadAd)
        )
    }

    override fun destroy4() {
        // Disposing and then nulling the field makes isReady return false afterwards.
        mTapBannerAd?.dispose()
        mTapBannerAd = null
    }

    var tapBannerAd: TapBannerAd?
        get() = mTapBannerAd
        set(value) { mTapBannerAd = value }

    val loadCallBack get() = mLoadCallBack

    companion object {
        @JvmStatic
        fun getSimpleName(loader: TapBannerAdLoader) = loader.simpleName
    }
}
