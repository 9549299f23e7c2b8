package unnamed

import android.content.Context
import android.util.Pair
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Baidu express feed adapter. Loads through BaiduNativeManager; BaiduFeedListener renders each response and the
 * render listeners fill nativeAdViews, and once every response has rendered the outcome goes once through
 * loadCallBack as (success, this).
 */
class BaiduFeedLoader(val loadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {

    private var simpleName = "loadFeedAd___Bd"
    private val adNativeList: MutableList<ExpressResponse> = arrayListOf()

    fun loadAd(context: Context, loadAd: LoadAd) {
        adLoad = loadAd
        BaiduNativeManager(context, loadAd.codeId).loadExpressAd(RequestParameters.Builder().build(), BaiduFeedListener(this, loadAd))
    }

    override fun show() {}

    /** Readiness is decided by the render check before the success callback. */
    override fun isReady() = true

    override fun notifyWin(costData: BinddingData?, highestLossData: BinddingData?) {
        // As the other Baidu adapters: the price sent is the runner-up's, at least 1.
        val map = biddingInfo(highestLossData, 1)
        adNativeList.forEach { it.biddingSuccess(map, BaiduBiddingResultListener2(this)) }
    }

    override fun notifyLoss(data: BinddingData?) {
        val map = biddingInfo(data, 7)
        map["reason"] = "203"
        map["is_s"] = 2
        map["is_c"] = 2
        adNativeList.forEach { it.biddingFail(map, BaiduBiddingResultListenerAlt(this)) }
    }

    /** The bidding notice: the other ad's price (at least 1), its network as Baidu's adn number, the ad type. */
    private fun biddingInfo(data: BinddingData?, adType: Int): MutableMap<String, Any> {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["ecpm"] = if (getBindingPrice(data) > 0) getBindingPrice(data) else 1
        map["adn"] = when (data?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> 1
            SdkEnum.TYPE_GDT.code -> 2
            SdkEnum.TYPE_KS.code -> 3
            SdkEnum.TYPE_SigMob.code -> 4
            SdkEnum.TYPE_TopOnSDK.code -> 5
            SdkEnum.TYPE_BD.code -> 9
            else -> 10
        }
        map["ad_t"] = adType
        map["ad_time"] = System.currentTimeMillis() / 1000
        map["bid_t"] = 3
        return map
    }

    override fun destroy4() {
        adNativeList.forEach { it.destroy() }
        adNativeList.clear()
    }

    companion object {
        @JvmStatic
        fun getSimpleName(loader: BaiduFeedLoader) = loader.simpleName

        @JvmStatic
        fun getAdNativeList(loader: BaiduFeedLoader) = loader.adNativeList

        /**
         * Reports once there is one entry in nativeAdViews per response: the entries without a view are dropped,
         * and with none left the load fails with error 30004.
         */
        @JvmStatic
        fun checkAdsLoaded(loader: BaiduFeedLoader, ads: List<*>?) {
            if (ads == null || ads.size != loader.nativeAdViews.size) return
            loader.nativeAdViews.removeAll { it.view == null }
            if (loader.nativeAdViews.isNotEmpty()) {
                loader.loadCallBack.invoke(Pair.create(true, loader))
            } else {
                loader.adError = AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onNativeAdReceived___" + ErrorCodeEnum.get(30004)?.content)
                AdUtils.logWarn(loader.simpleName + "___onNativeAdReceived__暂无广告填充", loader.adLoad)
                loader.loadCallBack.invoke(Pair.create(false, loader))
            }
        }
    }
}
