/*
 * Handles GDT native express ad events for GdtNativeExpressLoader and turns a batch load into one
 * load callback. onADLoaded replaces adNativeList with the loaded views, clears nativeAdViews,
 * resets renderFailCount and renders every view. Each onRenderSuccess adds a priced NativeAdView
 * and each onRenderFail counts a failure. When the two together equal the batch size, the callback
 * reports success if any view rendered. onNoAD and an empty load report failure at once, while
 * click and exposure events go to the loader's draw listener.
 */
package unnamed

import android.util.Pair
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * 优量广点通模板广告监听器
 */
class NativeExpressAdListener(
    private val loader: GdtNativeExpressLoader,
    private val loadAd: LoadAd
) : NativeExpressAD.NativeExpressADListener {

    /**
     * Counts failed renders of the current batch only and is reset by onADLoaded, so failures from
     * an earlier batch cannot complete a new one.
     */
    private var renderFailCount = 0

    /**
     * 广告点击回调
     */
    override fun onADClicked(view: NativeExpressADView?) {
        AdUtils.logWarn("${loader.simpleName}___onADClicked", loadAd)
        // Clicks and exposures are forwarded to the draw listener, if one is set; other events are
        // only logged.
        loader.getDrawListener()?.onClick()
    }

    /**
     * 如果view非空，需要调用它的destroy方法，销毁它
     */
    override fun onADClosed(view: NativeExpressADView?) {
        AdUtils.logWarn("${loader.simpleName}___onADClosed", loadAd)
        // A closed view is destroyed here, and it stays in the loader's lists.
        view?.destroy()
    }

    /**
     * 广告曝光回调
     */
    override fun onADExposure(view: NativeExpressADView?) {
        AdUtils.logWarn("${loader.simpleName}___onADExposure", loadAd)
        loader.getDrawListener()?.onShow()
    }

    /**
     * 广告点击离开应用时回调该方法
     */
    override fun onADLeftApplication(view: NativeExpressADView?) {
        AdUtils.logWarn("${loader.simpleName}___onADLeftApplication", loadAd)
    }

    /**
     * 广告加载完成后逐个渲染
     */
    override fun onADLoaded(list: MutableList<NativeExpressADView>?) {
        AdUtils.logWarn("${loader.simpleName}___onADLoaded___adCount=${list?.size}", loadAd)
        if (list?.isNotEmpty() == true) {
            // Both lists are cleared before rendering, so the completion check compares only this
            // batch's results against its size.
            loader.adNativeList.clear()
            loader.adNativeList.addAll(list)
            loader.nativeAdViews.clear()
            renderFailCount = 0
            // Each render() answers through onRenderSuccess, which adds to nativeAdViews, or
            // onRenderFail, which adds to renderFailCount, to reach the completion count.
            list.forEach {
                it.render()
            }
        } else {
            // With no views, nothing is rendered and failure is reported straight away with error
            // 30004.
            loader.adError = AdError(
                ErrorCodeEnum[30004]?.code.toString(),
                "onFeedloadFail___${ErrorCodeEnum[30004]?.content}"
            )
            AdUtils.logWarn("${loader.simpleName}___onADLoaded___暂无广告填充", loadAd)
            //广告为空时的响应
            loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
        }
    }

    /**
     * 	广告拉取失败
     */
    override fun onNoAD(error: com.qq.e.comm.util.AdError?) {
        AdUtils.logWarn(
            "${loader.simpleName}___onNoAD__" +
                    "errorCode=${error?.errorCode}" +
                    "__errorMsg=${error?.errorMsg}", loadAd
        )
        // Marks the loader as not loaded before the failure callback, so its state already matches
        // when the receiver runs.
        loader.adError = AdError(error?.errorCode.toString(), error?.errorMsg)
        loader.isLoadSuccess = false
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    /**
     * 广告渲染失败回调
     */
    override fun onRenderFail(view: NativeExpressADView?) {
        AdUtils.logWarn("${loader.simpleName}___onRenderFail", loadAd)
        // A null view is not counted, so a null-view failure alone cannot complete the batch.
        if (view != null) {
            renderFailCount++
        }
        // Example: 3 views loaded, 2 rendered, then this failure gives 2 + 1 = 3, and the batch
        // reports success because nativeAdViews is not empty.
        if (loader.nativeAdViews.size + renderFailCount == loader.adNativeList.size) {
            // The batch fails only when every view failed to render, and then error 30004 is
            // recorded.
            val success = loader.nativeAdViews.isNotEmpty()
            if (!success) {
                loader.adError = AdError(
                    ErrorCodeEnum[30004]?.code.toString(),
                    "onRenderFail___${ErrorCodeEnum[30004]?.content}"
                )
            }
            loader.isLoadSuccess = success
            loader.getLoadCallBack()?.invoke(Pair.create(success, loader))
        }
    }

    /**
     * 广告渲染成功回调
     */
    override fun onRenderSuccess(view: NativeExpressADView?) {
        // A null view is ignored entirely and counts toward neither total.
        if (view != null) {
            AdUtils.logWarn("${loader.simpleName}___onRenderSuccess", loadAd)
            loader.bindAdView(view)
            // ecpm takes the rendered view's own price, a negative one as 0, not a sum across ads.
            loader.ecpm = if (view.ecpm < 0) 0 else view.ecpm
            loader.nativeAdViews.add(
                NativeAdView(
                    view = view,
                    ecpm = if (loader.adLoad?.bindingType == 3) {
                        //如果是竞价，且在api无返回值的情况下，拿自己的底价填充
                        if (view.ecpm > 0) view.ecpm else loader.adLoad?.targetPrice ?: 0
                    } else {
                        if (view.ecpm > 0) view.ecpm else 0
                    }
                )
            )
            // Uses the same completion test as onRenderFail, so whichever render callback finishes
            // the batch fires the single callback. Here the result is always success, since this
            // view was just added.
            if (loader.nativeAdViews.size + renderFailCount == loader.adNativeList.size) {
                loader.isLoadSuccess = true
                loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
            }
        }
    }
}
