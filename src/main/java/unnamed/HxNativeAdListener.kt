/*
 * Turns the HX SDK's native ad load results into loader state and a single load callback. A load
 * error stores the SDK's code and message in loader.adError. A non-empty list adds each response's
 * express view and ecpm to loader.nativeAdViews. A null or empty list records error 30004. In
 * every branch the loader's load callback, if present, receives a Pair: whether the load
 * succeeded, and the loader.
 */
package unnamed

import android.util.Pair
import com.welbetia.sdk.api.AdError
import com.welbetia.sdk.api.natives.HXNativeAdListener
import com.welbetia.sdk.api.natives.HXNativeAdResponse
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * 欢橡广告监听器
 */
class HxNativeAdListener(
    private val loader: HXNativeAdLoader,
    private val loadAd: LoadAd
) : HXNativeAdListener {


    /**
     * 广告加载失败
     */
    override fun onAdLoadError(error: AdError?) {
        AdUtils.logWarn(
            "${loader.simpleName}___onAdLoadError___" +
                    "code=${error?.code},message=${error?.msg}", loadAd
        )
        // A null error still produces an AdError, with null.toString() giving the text "null" as
        // the code.
        loader.adError = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.msg)
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    /**
     * 广告填充
     */
    override fun onAdLoadSuccess(list: MutableList<HXNativeAdResponse>?) {
        if (list?.isNotEmpty() == true) {
            AdUtils.logWarn("${loader.simpleName}___onAdLoadSuccess", loadAd)
            list.forEach {
                // loader.ecpm takes the response's own ecpm, truncated by toInt(), not a sum across
                // responses.
                loader.ecpm = it.ecpm.toInt()
                // Every response in the list is kept, so a list of three responses adds three
                // NativeAdView entries in list order.
                loader.nativeAdViews.add(
                    NativeAdView(
                        view = it.expressAdView,
                        ecpm = it.ecpm.toInt()
                    )
                )
            }
            // Fires once, after all responses are stored, so the receiver sees the complete
            // nativeAdViews list.
            loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
        } else {
            // A null list and an empty list are both treated as no fill, using entry 30004 of
            // ErrorCodeEnum for the code and content.
            loader.adError = com.teltalor.sdk.loadAd.model.AdError(
                ErrorCodeEnum[30004]?.code.toString(),
                "onFeedAdLoad___${ErrorCodeEnum[30004]?.content}"
            )
            AdUtils.logWarn(
                "${loader.simpleName}___onFeedAdLoad___暂无广告填充",
                loadAd
            )
            //广告为空时的响应
            loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
        }
    }
}
