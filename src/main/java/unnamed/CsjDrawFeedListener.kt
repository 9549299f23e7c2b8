/*
 * Handles the result of a CSJ draw-feed load for CsjDrawFeedLoader. Only express ads from the
 * returned list are kept in adDrawList. When none remain, the loader gets a no-fill AdError and a
 * false load result. Otherwise each kept ad gets a TtDrawRenderListener and is rendered, and this
 * class sends no callback. Request errors set adError and report false directly.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn

class CsjDrawFeedListener( private val adLoader: CsjDrawFeedLoader, private val loadAd: LoadAd) : TTAdNative.DrawFeedAdListener {
    override fun onDrawFeedAdLoad(list: List<TTDrawFeedAd>?) {
        logWarn("${CsjDrawFeedLoader.getTagName(adLoader)}___onNativeExpressAdLoad___adCount=${list?.size}", loadAd)
        // The lists are cleared first so ads from an earlier load don't mix with this one; a null
        // list stays null and nothing is added.
        adLoader.adDrawList?.clear()
        list?.let {
            adLoader.adDrawList?.addAll(it.filter { it.mediationManager.isExpress }  )
        }
        adLoader.nativeAdViews?.clear()
        // Covers a null list, an empty list, and one whose ads are all non-express, e.g. three ads
        // with none express still give no fill.
        if (adLoader.adDrawList==null || adLoader.adDrawList?.isEmpty() ==true) {
            val loadError1 = "onFeedloadFail___${ErrorCodeEnum.get(30004)?.content}"
            adLoader.adError = AdError(ErrorCodeEnum.get(30004)?.code.toString(),loadError1)
            logWarn("${CsjDrawFeedLoader.getTagName(adLoader)}___onNativeExpressAdLoad___暂无广告填充",loadAd)
            val loadCallBack = adLoader.getLoadCallBack()
            if(loadCallBack != null){
                loadCallBack.invoke(Pair.create(false, adLoader))
            }
        } else {
            // The render listener is attached before render() on each ad.
            for (ttDrawFeedAd in adLoader.adDrawList!!) {
                ttDrawFeedAd.setExpressRenderListener(TtDrawRenderListener(adLoader, ttDrawFeedAd))
                ttDrawFeedAd.render()
            }
        }
    }

    override fun onError(code: Int, message: String?) {
        logWarn("${CsjDrawFeedLoader.getTagName(adLoader)}___onError___code=$code,message=$message",loadAd)
        adLoader.adError = AdError(code.toString(),message)
        val loadCallBack = adLoader.getLoadCallBack()
        if (loadCallBack != null) {
            loadCallBack.invoke(Pair.create(false, adLoader));
        }
    }
}
