/*
 * Handles CSJ native express ad results for a CsjDrawFeedLoader. On an error or an empty list, it
 * sets adError and invokes the load callback with false. Otherwise each ad gets its bidding ecpm,
 * an interaction callback and a video callback, and is then rendered. This listener never reports
 * success itself; that is left to the callbacks attached before render.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class TouTiaoLoadListener constructor(private val csjDrawFeedLoader: CsjDrawFeedLoader, private val loadAd: LoadAd) : TTAdNative.NativeExpressAdListener {


    override fun onError(code: Int, message: String?) {
        AdUtils.logWarn("${CsjDrawFeedLoader.getTagName(csjDrawFeedLoader)}___onError___code=$code,message=$message", loadAd)
        // The numeric code is stored as a string alongside the message.
        csjDrawFeedLoader.adError = AdError(code.toString(), message)
        csjDrawFeedLoader.getLoadCallBack().let { it1 -> it1.invoke(Pair.create(false, csjDrawFeedLoader)) }
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        AdUtils.logWarn("${CsjDrawFeedLoader.getTagName(csjDrawFeedLoader)}___onNativeExpressAdLoad___adCount=" + ads?.size, loadAd)
        // Old ads are cleared before new ones are added; a null list leaves adNativeList empty and
        // takes the no-fill branch.
        csjDrawFeedLoader.adNativeList.clear()
        ads?.let { csjDrawFeedLoader.adNativeList.addAll(it) }
        // Views from any earlier load are cleared here, before rendering refills them through the
        // callbacks.
        csjDrawFeedLoader.nativeAdViews.clear()
        if (csjDrawFeedLoader.adNativeList.isNotEmpty()) {
            for (adNative in csjDrawFeedLoader.adNativeList) {
                csjDrawFeedLoader.setBindingEcpm(adNative)
                // Listeners are attached before render() is called, so they are in place for its
                // results.
                adNative.setExpressInteractionListener(ExpressAdCallback(csjDrawFeedLoader, adNative))
                adNative.setVideoAdListener(ExpressVideoCallback(csjDrawFeedLoader))
                adNative.render()
            }
        } else {
            val error = ErrorCodeEnum.get(30004)
            // The no-fill code 30004 is used, with its message prefixed to identify this path.
            csjDrawFeedLoader.adError = AdError(error?.code.toString(), "onFeedloadFail___${error?.content}")
            AdUtils.logWarn("${CsjDrawFeedLoader.getTagName(csjDrawFeedLoader)}___onNativeExpressAdLoad___暂无广告填充", loadAd)
            csjDrawFeedLoader.getLoadCallBack().let { it1 -> it1.invoke(Pair.create(false, csjDrawFeedLoader)) }
        }
    }
}
