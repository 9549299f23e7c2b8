/*
 * Receives the native ad response for a NativeFeedLoader and turns it into loader state. An empty
 * response or an SDK failure stores an AdError on the loader and invokes its load callback with
 * false. A non-empty response replaces the loader's ad list. It then starts express rendering,
 * with one NativeAdInteractionListener per ad, for each ad that has a native view.
 */
package unnamed

import android.util.Pair

import com.jalnotra.open.NativeAd
import com.jalnotra.open.interfaces.AdViewNativeListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class NativeAdListener2(feedAd: NativeFeedLoader, loadAd: LoadAd) : AdViewNativeListener {

    private val feedLoader = feedAd
    private val loadAd = loadAd

    override fun onNativeAdReceived(adList: ArrayList<NativeAd>?) {
        // Covers both a null list and an empty one, reported as error 30004.
        if (adList.isNullOrEmpty()) {
            val errorCode = ErrorCodeEnum.get(30004)
            val content = ErrorCodeEnum.get(30004)?.content
            feedLoader.adError = AdError(
                errorCode?.code.toString(), "onNativeAdReceived___$content"
            )
            AdUtils.logWarn(
                feedLoader.simpleName + "___onNativeAdReceived__" + "暂无广告填充",
                loadAd
            )
            feedLoader.getLoadCallBack()?.invoke(Pair.create(false, feedLoader))
        } else {
            // Both lists are cleared first, so a repeated response replaces earlier results
            // instead of adding to them.
            feedLoader.nativeAdViews.clear()
            feedLoader.adList.clear()
            feedLoader.adList.addAll(adList)

            // Only ads that have a nativeView are rendered and set ecpm to their own price,
            // truncated (3.7 gives 3), not a sum across ads.
            adList.forEach {
                if (it.nativeView != null) {
                    feedLoader.ecpm = it.price.toInt()
                    it.renderExpressNativeAd(NativeAdInteractionListener(feedLoader, loadAd, it,adList))
                }
            }
            // Fails only when no ad had a view; if any ad had one, this method invokes no load
            // callback at all.
            if (adList.none { it.nativeView != null }) {
                val errorCode = ErrorCodeEnum.get(30004)
                feedLoader.adError = AdError(
                    errorCode?.code.toString(), "onNativeAdReceived___" + errorCode?.content
                )
                feedLoader.getLoadCallBack()?.invoke(Pair.create(false, feedLoader))
            }
        }
    }

    override fun onNativeAdReceiveFailed(s: String?) {
        AdUtils.logWarn(feedLoader.simpleName + "___onError___error=" + s, loadAd)
        // The SDK message is kept as the error text, under a fixed load-failure code.
        feedLoader.adError = AdError(
            ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), s
        )
        feedLoader.getLoadCallBack()?.invoke(Pair.create(false, feedLoader))
    }

}
