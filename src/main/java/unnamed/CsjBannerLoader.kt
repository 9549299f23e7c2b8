package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * CSJ express banner adapter. load only fetches the ad (TapNativeExpressAdListener keeps the first one); show binds
 * the interaction and dislike listeners, renders it and puts its view into getViewGroup().
 */
class CsjBannerLoader(val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {

    internal var mTTNativeExpressAd: TTNativeExpressAd? = null
    internal val simpleName = "loadBanner___Csj"
    private var mContext: Activity? = null

    fun load(context: Context, loadAd: LoadAd) {
        adLoad = loadAd
        // The context must be an Activity: the dislike dialog needs one.
        mContext = context as Activity
        val adSlot = AdSlot.Builder().setCodeId(loadAd.codeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(AdUtils.getScreenWidthDp(context), 0f)
            .build()
        TTAdSdk.getAdManager().createAdNative(context).loadBannerExpressAd(adSlot, TapNativeExpressAdListener(this, loadAd))
    }

    override fun isReady(): Boolean {
        return mTTNativeExpressAd != null
    }

    override fun show() {
        val ad = mTTNativeExpressAd ?: return
        ad.setExpressInteractionListener(TouTiaoBannerInteractionListener(this))
        ad.setDislikeCallback(mContext, TouTiaoDislikeCallback(this))
        ad.render()
        // The container is cleared first so it holds only this banner view.
        getViewGroup()?.removeAllViews()
        getViewGroup()?.addView(ad.expressAdView)
    }

    /**
     * Bidding results are not forwarded to this SDK.
     */
    override fun notifyWin(costData: BinddingData?, highestLossData: BinddingData?) {
    }

    override fun notifyLoss(data: BinddingData?) {
    }

    override fun destroy4() {
        mTTNativeExpressAd?.destroy()
        mTTNativeExpressAd = null
    }

    companion object {
        @JvmStatic
        fun getSimpleName(loader: CsjBannerLoader) = loader.simpleName

        @JvmStatic
        fun getTTNativeExpressAd(loader: CsjBannerLoader) = loader.mTTNativeExpressAd
    }
}
