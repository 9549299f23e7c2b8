/*
 * Hands the result of a feed ad request to the owning CsjFeedAdLoader. On failure it stores an
 * AdError on the loader and invokes its load callback with false. On success it keeps only express
 * ads, binds listeners to them and starts rendering each one, without reporting a result itself.
 * The loader's adFeedList and nativeAdViews are shared state that every response overwrites.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class FeedAdLoadListener(
    private val loader: CsjFeedAdLoader,
    private val loadAd: LoadAd
) : TTAdNative.FeedAdListener {

    /**
     * 请求广告失败回调
     */
    override fun onError(code: Int, message: String?) {
        AdUtils.logWarn(
            "${loader.simpleName}___onError___code=${code},message=${
                message
            }",
            loadAd
        )
        loader.adError = AdError(code.toString(), message)
        loader.mLoadCallBack.invoke(Pair.create(false, loader))
    }

    override fun onFeedAdLoad(feedAdList: MutableList<TTFeedAd>?) {
        AdUtils.logWarn(
            "${loader.simpleName}___onNativeExpressAdLoad___adCount=" + (feedAdList?.size),
            loadAd
        )
        // Cleared first so that ads from an earlier response are not bound or rendered again.
        loader.adFeedList.clear()
        feedAdList?.forEach {
            // Non-express ads are dropped, so a response made up only of them counts as no fill
            // below.
            if (it.mediationManager.isExpress) {
                loader.adFeedList.add(it)
                // Runs once for each kept ad. If no express ad arrives, nativeAdViews is left as
                // it was.
                loader.nativeAdViews.clear()
            }
        }
        // Also covers a null response, because nothing was added after the clear.
        if (loader.adFeedList.isNullOrEmpty()) {
            // If ErrorCodeEnum.get(30004) returns null, the code becomes the string "null".
            loader.adError =
                AdError(
                    ErrorCodeEnum.get(30004)?.code.toString(),
                    "onFeedloadFail___${ErrorCodeEnum.get(30004)?.content}"
                )
            AdUtils.logWarn("${loader.simpleName}___onNativeExpressAdLoad___暂无广告填充", loadAd)
            loader.mLoadCallBack.invoke(Pair.create(false, loader))
        } else {
            loader.adFeedList.forEach {
                // Listeners are attached before render is called on the same ad.
                loader.bindFeedAdListeners(it)
                it.render()
            }
        }
    }


}
