/*
 * Receives the Baidu express feed load result for one BaiduFeedLoader and writes it back onto that
 * loader. Both failure callbacks and an empty success list set the loader's adError and then call
 * its loadCallBack with false. A non-empty list replaces the loader's stored responses, clears its
 * nativeAdViews, and wires listeners onto each response before rendering it.
 */
package unnamed

import android.util.Pair
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn

class BaiduFeedListener(
    private val feedLoader: BaiduFeedLoader,
    private val loadAd: LoadAd
) :
    BaiduNativeManager.ExpressAdListener {
    /**
     * No fill: adError is set before the callback so the receiver of the false result can read it;
     * the SDK's int code is stored as text.
     */
    override fun onNoAd(code: Int, message: String?, response: ExpressResponse?) {
        logWarn(
            "${BaiduFeedLoader.getSimpleName(feedLoader)}___onNoAd___code=$code,message=$message",
            loadAd
        )
        feedLoader.adError = AdError(code.toString(), message)
        feedLoader.loadCallBack?.invoke(Pair.create(false, feedLoader))
    }

    override fun onLpClosed() {

    }

    override fun onNativeFail(code: Int, message: String?, response: ExpressResponse?) {
        logWarn(
            "${BaiduFeedLoader.getSimpleName(feedLoader)}___onNativeFail___code=$code,message=$message",
            loadAd
        )
        feedLoader.adError = AdError(code.toString(), message)
        feedLoader.loadCallBack?.invoke(Pair.create(false, feedLoader))
    }

    override fun onNativeLoad(list: MutableList<ExpressResponse>?) {
        logWarn(
            "${BaiduFeedLoader.getSimpleName(feedLoader)}___onNativeLoad___adCount=${list?.size}",
            loadAd
        )
        // A null list and an empty list take the same path. If ErrorCodeEnum.get(30004) gives
        // null, the stored code becomes the text "null" and the message ends in "null".
        if (list.isNullOrEmpty()) {
            val errMsg = "onFeedloadFail___${ErrorCodeEnum.get(30004)?.content}"
            feedLoader.adError = AdError(
                ErrorCodeEnum.get(30004)?.code.toString(),
                errMsg
            )
            logWarn(
                "${BaiduFeedLoader.getSimpleName(feedLoader)}___onNativeLoad___暂无广告填充",
                loadAd
            )
            feedLoader.loadCallBack?.invoke(Pair.create(false, feedLoader))
        } else {
            // Clear then addAll, so the loader holds only this batch and not responses from an
            // earlier load.
            BaiduFeedLoader.getAdNativeList(feedLoader).run {
                clear()
                addAll(list)
            }
            feedLoader.nativeAdViews.clear()
            // This path calls no load callback itself. Each response gets listeners built around
            // it, and render() runs only after all of them are attached.
            list.forEach {
                // ecpm takes the response's own ecpmLevel, not a sum across responses or loads; a
                // blank level gives 0.
                feedLoader.ecpm =
                    if (it.ecpmLevel.isNullOrEmpty()) 0 else it.ecpmLevel.toInt()
                it.setInteractionListener(
                    BaiduExpressInteractionListener(feedLoader, it)
                )
                it.setAdCloseListener(
                    BaiduFeedCloseListener(feedLoader)
                )
                it.setAdDislikeListener(BaiduFeedDislikeListener(feedLoader, it))
                it.render()
            }
        }

    }

    override fun onVideoDownloadFailed() {

    }

    override fun onVideoDownloadSuccess() {

    }

}
