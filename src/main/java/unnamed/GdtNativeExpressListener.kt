/*
 * Receives load, render and interaction callbacks from the GDT NativeExpressAD and turns them into
 * one load result on feedAd. onADLoaded replaces feedAd's ad list, clears its views, and renders
 * each ad. Each render success appends a priced NativeAdView, and each failure raises
 * renderFailCount. When successes plus failures reach the ad count, mLoadCallBack fires with the
 * outcome. Click, exposure and close events are forwarded to feedAd's feed listener when one is
 * set.
 */
package unnamed

import android.util.Pair

import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class GdtNativeExpressListener(private val feedAd: GdtFeedAd,private val loadAd: LoadAd) : NativeExpressAD.NativeExpressADListener {

    /**
     * Failed renders in the current load; onADLoaded resets it so earlier loads do not count
     * toward completion.
     */
    private var renderFailCount = 0

    override fun onNoAD(error: com.qq.e.comm.util.AdError?) {
        AdUtils.logWarn("${feedAd.simpleName}___onNoAD__errorCode=${error?.errorCode.toString()}__errorMsg=${error?.errorMsg}",loadAd)
        // A null error yields the code string "null" and a null message.
        feedAd.adError = com.teltalor.sdk.loadAd.model.AdError(error?.errorCode.toString(),error?.errorMsg)
        feedAd.isLoadSuccess = false
        feedAd.mLoadCallBack.invoke(Pair.create(false, feedAd))
    }

    override fun onADLoaded(ads: List<NativeExpressADView>?) {
        AdUtils.logWarn("${feedAd.simpleName}___onADLoaded___adCount=${ads?.size.toString()}",loadAd)

        if (ads.isNullOrEmpty()){
            feedAd.adError = com.teltalor.sdk.loadAd.model.AdError(ErrorCodeEnum.get(30004)?.code.toString(),"onFeedloadFail___${ErrorCodeEnum.get(30004)?.content}")
            AdUtils.logWarn(feedAd.simpleName +"___onADLoaded___暂无广告填充",loadAd)
            feedAd.mLoadCallBack.invoke(Pair.create(false, feedAd))
        }else{
            // Clearing before adding keeps the completion check tied to this load's ads only.
            GdtFeedAd.getAdNativeList(feedAd).clear()
            ads?.let { GdtFeedAd.getAdNativeList(feedAd).addAll(it) }
            feedAd.nativeAdViews.clear()
            renderFailCount = 0

            ads?.forEach { nativeExpressAdView ->
                // 渲染结果在onRenderSuccess/onRenderFail中回调
                nativeExpressAdView.render()
            }
        }
    }

    override fun onRenderFail(adView: NativeExpressADView?) {
        AdUtils.logWarn("${feedAd.simpleName}___onRenderFail",loadAd)
        adView?.let {
            // A failed view is only counted; it is not handed to the caller.
            renderFailCount++

            // 所有广告都渲染结束后再回调结果
            if (feedAd.nativeAdViews.size + renderFailCount == GdtFeedAd.getAdNativeList(feedAd).size) {
                // loadSuccess is true only when at least one ad rendered.
                feedAd.isLoadSuccess = feedAd.nativeAdViews.isNotEmpty()
                if (!feedAd.isLoadSuccess) {
                    feedAd.adError = com.teltalor.sdk.loadAd.model.AdError(ErrorCodeEnum.get(30004)?.code.toString(),"onRenderFail___${ErrorCodeEnum.get(30004)?.content}")
                }
                feedAd.mLoadCallBack.invoke(Pair.create(feedAd.isLoadSuccess, feedAd))
            }
        }
    }

    override fun onRenderSuccess(adView: NativeExpressADView?) {
        adView?.let {
            AdUtils.logWarn("${feedAd.simpleName}___onRenderSuccess",loadAd)
            feedAd.setupAdView(it)

            // ecpm takes the view's own price, a negative one as 0, not a sum across ads or
            // loads.
            feedAd.ecpm = if (it.ecpm < 0) 0 else it.ecpm
            feedAd.nativeAdViews.add(
                NativeAdView(
                    it,
                    if (feedAd.adLoad?.bindingType == 3) {
                        // With bindingType 3, a non-positive price falls back to targetPrice. For
                        // example, ecpm -5 with targetPrice 30 gives feedAd.ecpm 0 but a view
                        // price of 30. Otherwise the view price is the ecpm, or 0.
                        if (it.ecpm > 0) it.ecpm else (feedAd.adLoad?.targetPrice ?: 0)
                    } else {
                        if (it.ecpm > 0) it.ecpm else 0
                    }
                )
            )

            // 所有广告都渲染结束后再回调结果
            if (feedAd.nativeAdViews.size + renderFailCount == GdtFeedAd.getAdNativeList(feedAd).size) {
                // Reaching the count on a success means at least one view rendered, so the result
                // here is always true.
                feedAd.isLoadSuccess = true
                feedAd.mLoadCallBack.invoke(Pair.create(true, feedAd))
            }
        }
    }

    override fun onADClicked(adView: NativeExpressADView?) {
        AdUtils.logWarn("${feedAd.simpleName}___onADClicked",loadAd)
        feedAd.getFeedListener()?.onClick(adView)
    }

    override fun onADExposure(adView: NativeExpressADView?) {
        AdUtils.logWarn("${feedAd.simpleName}___onADExposure",loadAd)
        feedAd.getFeedListener()?.onADShow(adView)
    }

    override fun onADClosed(adView: NativeExpressADView?) {
        AdUtils.logWarn("${feedAd.simpleName}___onADClosed",loadAd)
        // The closed view is destroyed before the listener is told, so the listener receives an
        // already destroyed view.
        adView?.destroy()

        feedAd.getFeedListener()?.onAdClose(adView)
    }

    override fun onADLeftApplication(adView: NativeExpressADView?) {
        AdUtils.logWarn("${feedAd.simpleName}___onADLeftApplication",loadAd)
    }
}
