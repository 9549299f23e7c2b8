/*
 * Receives draw-ad load results for a KsDrawAdLoader and writes them into that loader's state
 * before firing its load callback. A non-empty list replaces the loader's ad list and views,
 * attaches a KsDrawInteractionListener to each ad and reports success. An empty or null list, or
 * an onError call, sets loader.adError and reports failure with the loader.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.kwad.sdk.api.KsDrawAd
import com.kwad.sdk.api.KsLoadManager
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class DrawAdLoadListener2(
    private val loader: KsDrawAdLoader,
    private val loadAd: LoadAd,
    private val context: Context
): KsLoadManager.DrawAdListener {
        override fun onDrawAdLoad(list: MutableList<KsDrawAd>?) {
            AdUtils.logWarn("${loader.simpleName}___onFeedAdLoad___adCount=${list?.size}", loadAd)

            if (!list.isNullOrEmpty()) {
                // Old views are replaced, and ecpm takes each ad's own price, not a sum across ads
                // or loads.
                loader.nativeAdViews?.clear()
                loader.adList = list
                list.forEach { ad ->
                    loader.ecpm = ad.ecpm
                    ad.setAdInteractionListener(KsDrawInteractionListener(loader))
                    loader.nativeAdViews.add(NativeAdView(ad.getDrawView(context), ad.ecpm))
                }
                loader.mLoadCallBack.invoke(Pair.create(true, loader))
            } else {
                // The code and text come from ErrorCodeEnum entry 30004; if that entry is absent,
                // the code becomes the string "null".
                loader.adError = AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onDrawAdLoad___${ErrorCodeEnum.get(30004)?.content}")
                AdUtils.logWarn("${loader.simpleName}___onDrawAdLoad___暂无广告填充", loadAd)
                loader.mLoadCallBack.invoke(Pair.create(false, loader))
            }
        }

        override fun onError(code: Int, msg: String?) {
            AdUtils.logWarn("${loader.simpleName}___onError__code=${code}__msg=$msg", loadAd)
            loader.adError = AdError(code.toString(), msg)
            loader.mLoadCallBack.invoke(Pair.create(false, loader))
        }
}
