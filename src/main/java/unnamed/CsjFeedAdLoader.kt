/*
 * Loads feed ads for one ad source and reports the outcome through mLoadCallBack. loadAd builds a
 * single AdSlot and, based on the ad source code, hands it to either loadFeedAd with
 * FeedAdLoadListener or loadNativeExpressAd with NativeExpressLoadListener2, each given this
 * loader and the LoadAd. The bind methods attach interaction, render and dislike listeners per ad.
 * The check methods compare the views collected in nativeAdViews with the returned list and report
 * once the counts match. loadAd must run first, because the bind methods read mContext.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn

/**
 * mLoadCallBack gets Pair(true, this) when at least one rendered view survives, or Pair(false,
 * this) with adError already set.
 */
class CsjFeedAdLoader(
    val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit
) : BaseAdController() {
    /**
     * Null until loadAd runs; the dislike callbacks in both bind methods pass it on.
     */
    private var mContext: Activity? = null

    /**
     * loadAd overwrites this on every request, so log lines after loading show which path ran.
     */
    var simpleName = "loadFeedAd___Csj"

    // 穿山甲信息流
    val adNativeList: MutableList<TTNativeExpressAd> = java.util.ArrayList()
    /**
     * Exposed to other code through getAdFeedList; destroy4 does not clear it.
     */
    val adFeedList: MutableList<TTFeedAd> = java.util.ArrayList()


    //加载广告
    fun loadAd(context: Context, loadAd: LoadAd) {
        // Set before the source check below, which reads adLoad rather than the parameter.
        adLoad = loadAd
        // Throws ClassCastException if context is not an Activity, for example an application
        // context.
        mContext = context as Activity
        // The slot asks for loadCount ads (1 when null) and an express width of at least 375 with
        // height 0. A null width or 320 becomes 375, while 400 stays 400.
        val adManager = TTAdSdk.getAdManager()

        // 创建TTAdNative对象
        val mTTAdNative: TTAdNative = adManager.createAdNative(mContext)
        // 创建广告请求参数AdSlot
        val adslot: AdSlot = AdSlot.Builder().setCodeId(loadAd.codeId)
            .setSupportDeepLink(true)
            .setAdCount(loadAd?.loadCount ?: 1)
            .setExpressViewAcceptedSize(
                (if (loadAd?.width == null || loadAd?.width!! < 375) 375 else loadAd?.width ?: 375).toFloat(),
                0f
            )
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()

        // A null ad source or code falls through to the express branch.
        if ((adLoad?.adSource?.code ?: "") == SdkEnum.TYPE_CSJ_GroMore.code) {
            simpleName = "loadFeedAd_gromore"
            // Feed path: the results are TTFeedAd objects.
            mTTAdNative.loadFeedAd(adslot, FeedAdLoadListener(this, loadAd))
        } else {
            simpleName = "loadFeedAd___Csj"
            // Express path: the results are TTNativeExpressAd objects.
            mTTAdNative.loadNativeExpressAd(adslot, NativeExpressLoadListener2(this, loadAd))
        }
    }


    override fun show() {}

    /**
     * Always true, whether or not anything loaded or rendered.
     */
    override fun isReady() = true

    /**
     * Bidding outcomes are not forwarded for this ad type.
     */
    override fun notifyWin(highestLossbindingData: BinddingData?, mBinddingData: BinddingData?) {}

    override fun notifyLoss(mBinddingData: BinddingData?) {}

    /**
     * Destroys each express ad, then empties the list so a second call does nothing.
     */
    override fun destroy4() {
        adNativeList.forEach {
            it.destroy()
        }
        adNativeList.clear()
    }

    /**
     * 绑定模板信息流广告的监听
     *
     * @param ttNativeExpressAd
     */
    fun bindNativeExpressListeners(ttNativeExpressAd: TTNativeExpressAd) {
        // The interaction listener gets both the loader and the ad, so events can be tied back to
        // this ad.
        ttNativeExpressAd.setExpressInteractionListener(
            TtFeedInteractionListener(
                this,
                ttNativeExpressAd
            )
        )
        // Reads mContext, so call this after loadAd.
        ttNativeExpressAd.setDislikeCallback(
            mContext, ExpressDislikeCallback(
                ttNativeExpressAd,
                this
            )
        )
    }

    /**
     * Feed counterpart of bindNativeExpressListeners: render results go to TemplateRenderListener
     * and dislikes go to FeedDislikeCallback.
     */
    fun bindFeedAdListeners(ttFeedAd: TTFeedAd) {
        ttFeedAd.setExpressRenderListener(TemplateRenderListener(this, ttFeedAd))
        ttFeedAd.setDislikeCallback(mContext, FeedDislikeCallback(ttFeedAd, this))
    }

    // 渲染数与返回的广告数一致时，移除没有视图的广告并回调加载结果
    fun checkFeedRenderResult(list: List<*>?) {
        // A null list is ignored and no callback fires.
        if (list == null) return
        // Acts only when every returned ad has a view entry. With 3 ads and 2 views nothing
        // happens; the call that sees 3 views finishes the check.
        if (nativeAdViews.size == list.size) {
            // Loops over a copy so removing from nativeAdViews inside the loop does not throw
            // ConcurrentModificationException.
            for (view in nativeAdViews.toList()) {
                if (view.view == null) {
                    nativeAdViews.remove(view)
                }
            }
            if (!nativeAdViews.isNullOrEmpty()) {
                mLoadCallBack.invoke(Pair.create(true, this))
            } else {
                // If ErrorCodeEnum has no entry for 30004, both the code and the text read "null".
                adError = AdError(
                    ErrorCodeEnum.get(30004)?.code.toString(),
                    "onNativeAdReceived___" + ErrorCodeEnum.get(30004)?.content
                )
                logWarn(simpleName + "___onNativeAdReceived__\u6682\u65e0\u5e7f\u544a\u586b\u5145", adLoad)
                mLoadCallBack.invoke(Pair.create(false, this))
            }
        }
    }

    // 渲染数与返回的广告数一致时，移除没有视图的广告并回调加载结果
    fun checkExpressRenderResult(list: List<*>?) {
        if (list == null) return
        // For example, 2 ads with 2 views, one of them without a view, reports success with 1 view
        // left.
        if (nativeAdViews.size == list.size) {
            for (view in nativeAdViews.toList()) {
                if (view.view == null) {
                    nativeAdViews.remove(view)
                }
            }
            if (!nativeAdViews.isNullOrEmpty()) {
                mLoadCallBack.invoke(Pair.create(true, this))
            } else {
                adError = AdError(
                    ErrorCodeEnum.get(30004)?.code.toString(),
                    "onNativeAdReceived___" + ErrorCodeEnum.get(30004)?.content
                )
                logWarn(simpleName + "___onNativeAdReceived__\u6682\u65e0\u5e7f\u544a\u586b\u5145", adLoad)
                mLoadCallBack.invoke(Pair.create(false, this))
            }
        }
    }

    companion object {
        @JvmStatic
        fun getSimpleName(loader: CsjFeedAdLoader) = loader.simpleName

        @JvmStatic
        fun getAdFeedList(loader: CsjFeedAdLoader) = loader.adFeedList

        /**
         * Forwards to the feed check, not the express check.
         */
        @JvmStatic
        fun onNativeAdListReceivedCompat(loader: CsjFeedAdLoader, list: List<*>?) = loader.checkFeedRenderResult(list)
    }
}
