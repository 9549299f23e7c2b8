/*
 * Loads native feed ads through NativeUnifiedAd and takes part in bidding for them. loadAd stores
 * the LoadAd and the context, then starts a request sized from the LoadAd width and height, with
 * MilaVexLoadListener holding this loader. The companion's checkLoadedAds completes the load once
 * the view count matches the ad count. notifyWin and notifyLoss send price maps to every ad in
 * adNativeList, and destroy4 destroys those ads and clears the list.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.milavex.sdk.api.AdRequest
import com.milavex.sdk.api.NativeAdData
import com.milavex.sdk.api.NativeUnifiedAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 信息流
 */
class FeedAdLoader(private var mLoadCallBack: (Pair<Boolean, BaseAdWrapper>) -> Unit) : BaseAdWrapper() {

    private var mContext: Context? = null
    internal val adNativeList: MutableList<NativeAdData> = mutableListOf()
    val simpleName = "loadFeedAd___Milavex"

    fun loadAd(
        context: Context, loadAdMake: LoadAd
    ) {
        adLoad = loadAdMake
        mContext = context
        // A missing width or height is sent as 0.
        val request = AdRequest.Builder().setCodeId(loadAdMake.codeId).setWidth(loadAdMake.width ?: 0)
            .setHeight(loadAdMake.height ?: 0).build()
        NativeUnifiedAd(request, MilaVexLoadListener(this, loadAdMake)).loadAd()
    }

    override fun destroy4() {
        adNativeList?.forEach {
            it.destroy()
        }
        adNativeList.clear()
    }

    override fun show() {
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun notifyWin(expectCostPriceEntity: BinddingData?, highestLossPriceEntity: BinddingData?) {
        val params = HashMap<String, Any>()
        // Both prices come from getBindingPrice, and the same params map is passed to every ad.
        params["expectCostPrice"] = getBindingPrice(expectCostPriceEntity)
        params["highestLossPrice"] = getBindingPrice(highestLossPriceEntity)
        params["thirdMediation"] = "Tosin_AD"
        adNativeList?.forEach {
            it?.sendWinNotification(params)
        }
    }

    override fun notifyLoss(highestWinPriceEntity: BinddingData?) {
        val params = HashMap<String, Any>()
        params["winPrice"] = getBindingPrice(highestWinPriceEntity)
        params["thirdMediation"] = "Tosin_AD"
        adNativeList?.forEach {
            it?.sendLossNotification(params)
        }
    }

    val loadCallBack get() = mLoadCallBack

    companion object {
        @JvmStatic
        fun getSimpleName(loader: FeedAdLoader) = loader.simpleName

        /**
         * Does nothing when ecpmList is null or its size differs from the number of views.
         * Otherwise it drops entries whose view is null, then invokes the callback with true if
         * any remain, or sets adError and invokes it with false. For example, 3 ads with 3 views,
         * one of them null, give success with 2 views.
         */
        fun checkLoadedAds(loader: FeedAdLoader, ecpmList: MutableList<NativeAdData>?) {
            if (ecpmList != null && loader.nativeAdViews?.size == ecpmList.size) {
                loader.nativeAdViews?.removeAll { it.view == null }
                if (!loader.nativeAdViews.isNullOrEmpty()) {
                    loader.loadCallBack?.invoke(Pair.create(true, loader))
                } else {
                    loader.adError = AdError(
                            ErrorCodeEnum.get(30004)?.code.toString(),
                            "onNativeAdReceived___${ErrorCodeEnum.get(30004)?.content}"
                        )
                    AdUtils.logWarn("${loader.simpleName}___onNativeAdReceived__暂无广告填充", loader.adLoad)
                    loader.loadCallBack?.invoke(Pair.create(false, loader))
                }
            }
        }

    }
}
