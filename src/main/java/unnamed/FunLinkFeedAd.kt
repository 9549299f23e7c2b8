/*
 * Wraps a FunLink mixed native feed ad behind BaseAdController. loadAd builds AdParams from the
 * request's code id and width, then starts FLSDK.loadMixNative with a NativeAdLoadListener2 that
 * holds this controller, the request and the activity. The companion's setNativeAd and getContext
 * let that code store the loaded NativeAd and read the activity. Win and loss results are uploaded
 * to the stored NativeAd and are skipped while it is null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.fl.saas.adx.api.AdParams
import com.fl.saas.adx.api.FLSDK
import com.fl.saas.adx.api.mixNative.NativeAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * FunLink 信息流广告
 * NativeAd / FLSDK.loadMixNative
 */
class FunLinkFeedAd(
    private val mLoadCallBack: Function1<Pair<Boolean, BaseAdController>, Unit>
) : BaseAdController() {

    internal var mNativeAd: NativeAd? = null
    internal var mContext: Activity? = null
    internal var simpleName = "loadFeed___FunLink"

    val loadCallBack get() = mLoadCallBack

    override fun notifyLoss(data: BinddingData?) {
        // A loss uploads the bid price with 0 in the third slot, where a win passes the second
        // price instead.
        this.mNativeAd?.biddingResultUpload(
            false, BaseAdController.getBindingPrice(data), 0
        )
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        this.mContext = context as Activity
        this.adLoad = loadAd
        val params = AdParams.Builder(loadAd.codeId)
            .setExpressWidth(loadAd.width ?: 0)
            .build()
        FLSDK.loadMixNative(context, params, NativeAdLoadListener2(this, loadAd, context))
    }

    override fun notifyWin(data: BinddingData?, secondData: BinddingData?) {
        this.mNativeAd?.biddingResultUpload(
            true,
            BaseAdController.getBindingPrice(data),
            BaseAdController.getBindingPrice(secondData)
        )
    }

    override fun destroy4() {}

    override fun isReady(): Boolean = true

    override fun show() {}

    companion object {
        @JvmStatic
        fun getSimpleName(ad: FunLinkFeedAd) = ad.simpleName

        fun setNativeAd(ad: FunLinkFeedAd, nativeAd: NativeAd) {
            ad.mNativeAd = nativeAd
        }

        fun getContext(ad: FunLinkFeedAd) = ad.mContext
    }
}
