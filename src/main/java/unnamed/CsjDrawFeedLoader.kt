/*
 * Requests draw-feed ads through TTAdSdk and reports the result through mLoadCallBack, as a Pair
 * of a success flag and this loader. loadDrawAd must run first. It stores adLoad and the Activity,
 * builds one AdSlot, picks the request kind by ad source, and passes a listener object built with
 * this loader. The companion functions are static methods callable from Java that expose the
 * private tag and the ad lists. handleAdLoaded and handleMediaAdLoaded wait until the number of
 * collected nativeAdViews matches the ad count, then signal success or failure.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class CsjDrawFeedLoader(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {
    private lateinit var mContext: Activity
    /**
     * Log tag, empty until loadDrawAd sets it to a name for the chosen request kind.
     */
    private var simpleName = ""
    /**
     * Loaded express ads; destroy4 destroys and empties only this list, not adDrawList.
     */
    var adNativeList = mutableListOf<TTNativeExpressAd>()
    var adDrawList = mutableListOf<TTDrawFeedAd>()

    fun getLoadCallBack(): (Pair<Boolean, BaseAdController>) -> Unit {
        return mLoadCallBack
    }

    fun loadDrawAd(context: Context, loadAd: LoadAd) {
        this.adLoad = loadAd
        // The cast throws ClassCastException if context is not an Activity; that Activity is then
        // used to create the ad native object.
        this.mContext = context as Activity
        val adNative = TTAdSdk.getAdManager().createAdNative(mContext)
        // Screen size is passed twice, in dp for the express template view and in raw pixels for
        // images; the ad count falls back to 1 when loadCount is null.
        val adSlot = AdSlot.Builder()
            .setCodeId(loadAd.codeId)//广告id
            .setSupportDeepLink(true)
            .setAdCount(loadAd.loadCount ?: 1)//加载广告数量

            .setExpressViewAcceptedSize(AdUtils.getScreenWidthDp(context),AdUtils.getScreenHeightDp(context))//设置期望模板广告view的size,单位dp
            .setImageAcceptedSize(
                context.resources.displayMetrics.widthPixels,
                context.resources.displayMetrics.heightPixels
            )  //图片大小(单位是px)

            .setAdLoadType(TTAdLoadType.LOAD)
            .build()

        // A null adSource or code compares as the empty string and so takes the else branch, which
        // requests express draw-feed ads instead of plain draw-feed ads.
        if ((adLoad?.adSource?.code ?: "") == SdkEnum.TYPE_CSJ_GroMore.code) {
            simpleName = "loadDrawAd_gromore"
            adNative.loadDrawFeedAd(adSlot,CsjDrawFeedListener(this,loadAd))
        } else {
            simpleName = "loadDrawAd___Csj"
            AdUtils.logWarn("${simpleName}___开始请求",loadAd)
            //渲染广告
            adNative.loadExpressDrawFeedAd(adSlot, TouTiaoLoadListener(this,loadAd))
        }
    }

    /**
     * Readiness is not checked; this loader always reports ready.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun destroy4() {
        for (data in adNativeList) {
            data.destroy()
        }
        adNativeList.clear()
    }

    override fun notifyWin(data: BinddingData?, lossData: BinddingData?) {
    }

    override fun notifyLoss(data: BinddingData?) {
    }

    override fun show() {}

    /**
     * Takes the price the express ad carries (its extra info "price"); with bindingType 3 a price of 0 or less gives
     * the floor targetPrice instead.
     */
    fun setBindingEcpm(ad: TTNativeExpressAd) {
        val price = (ad.mediaExtraInfo?.get("price") as? Number)?.toInt() ?: 0
        // Example: no price in the extras, bindingType 3 and targetPrice 50 give ecpm 50; with
        // bindingType 2 it stays 0; a price of 80 gives 80 either way.
        ecpm = if (price <= 0 && adLoad?.bindingType == 3) adLoad?.targetPrice ?: 0 else price
    }

    companion object {
        @JvmStatic
        fun getAdDrawList(drawFeedLoader: CsjDrawFeedLoader): MutableList<TTDrawFeedAd> {
            return drawFeedLoader.adDrawList
        }

        @JvmStatic
        fun getAdNativeList(drawFeedLoader: CsjDrawFeedLoader): MutableList<TTNativeExpressAd> {
            return drawFeedLoader.adNativeList
        }

        @JvmStatic
        fun getTagName(drawFeedLoader: CsjDrawFeedLoader): String {
            return drawFeedLoader.simpleName
        }

        @JvmStatic
        fun handleAdLoaded(drawFeedLoader: CsjDrawFeedLoader, ads: List<*>?){
            AdUtils.logWarn("${drawFeedLoader.simpleName}___getAdView__viewCount=${drawFeedLoader.nativeAdViews.size},adCount=${ads?.size}",drawFeedLoader.adLoad)
            //保证广告渲染完成回调结果正确
            if (ads?.size != drawFeedLoader.nativeAdViews.size)
                // Returns without any callback until the counts match: 3 ads with 2 views
                // collected so far produce no result yet, and a null ads list never matches.
                return
            // Null-view entries are dropped only after the counts match, so 3 ads with one null
            // view still succeed with 2 views.
            drawFeedLoader.nativeAdViews.removeAll { it.view == null }

            if (drawFeedLoader.nativeAdViews.isNullOrEmpty()){
                // If ErrorCodeEnum.get(30004) returns null, the code becomes the string "null" and
                // the message ends in null.
                drawFeedLoader.adError = AdError(ErrorCodeEnum.get(30004)?.code.toString(),"onNativeAdReceived___${ErrorCodeEnum.get(30004)?.content}")
                AdUtils.logWarn(drawFeedLoader.simpleName +"___onNativeAdReceived__暂无广告填充",drawFeedLoader.adLoad)
                drawFeedLoader.mLoadCallBack.invoke(Pair.create(false, drawFeedLoader))
            }else{
                drawFeedLoader.mLoadCallBack.invoke(Pair.create(true, drawFeedLoader))
            }
        }

        @JvmStatic
        fun handleMediaAdLoaded(drawFeedLoader: CsjDrawFeedLoader, mediaAdViewList: List<*>?){
            // Same count matching and null-view filtering as handleAdLoaded, keyed on the media
            // view list and logged under a getMediaAdView tag.
            AdUtils.logWarn("${drawFeedLoader.simpleName}___getMediaAdView__viewCount=${drawFeedLoader.nativeAdViews.size},adCount=${mediaAdViewList?.size}",drawFeedLoader.adLoad)
            //保证广告渲染完成回调结果正确
            if (mediaAdViewList?.size != drawFeedLoader.nativeAdViews.size)
                return
            drawFeedLoader.nativeAdViews.removeAll { it.view == null }

            if (drawFeedLoader.nativeAdViews.isNullOrEmpty()){
                drawFeedLoader.adError = AdError(ErrorCodeEnum.get(30004)?.code.toString(),"onNativeAdReceived___${ErrorCodeEnum.get(30004)?.content}")
                AdUtils.logWarn(drawFeedLoader.simpleName +"___onNativeAdReceived__暂无广告填充",drawFeedLoader.adLoad)
                drawFeedLoader.mLoadCallBack.invoke(Pair.create(false, drawFeedLoader))
            }else{
                drawFeedLoader.mLoadCallBack.invoke(Pair.create(true, drawFeedLoader))
            }
        }
    }
}
