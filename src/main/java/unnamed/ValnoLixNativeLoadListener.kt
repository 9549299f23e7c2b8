/*
 * Handles native express load results for a FeedAdLoader2. A null or empty fill and an SDK failure
 * both store an AdError on the loader and invoke its loadCallBack with false. A non-empty fill
 * instead starts rendering the ads. SDK errors are translated into the app's AdError type before
 * they are stored.
 */
package unnamed

import android.util.Pair
import com.valnolix.ads.core.modle.AdError
import com.valnolix.ads.core.nativeex.ValnoLixNativeExpressAdLoadListener
import com.valnolix.ads.core.nativeex.NativeExpressAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn
import unnamed.FeedAdLoader2.Companion.getSimpleName

class ValnoLixNativeLoadListener(
    private val loader: FeedAdLoader2,
    private val loadAd: LoadAd
) : ValnoLixNativeExpressAdLoadListener{

    override fun onAdLoadSuccess(ad: MutableList<NativeExpressAd>?) {
        // A null list and an empty list both count as no fill.
        if (ad.isNullOrEmpty()) {
            logWarn("${getSimpleName(loader)}___onAdLoadSuccess___暂无广告填充", loadAd)
            // Code and message come from ErrorCodeEnum entry 30004, and if that lookup returns
            // null, the code becomes the string "null".
            val adError = com.teltalor.sdk.loadAd.model.AdError(
                ErrorCodeEnum.get(30004)?.code.toString(),
                "onNativeAdReceived___${ErrorCodeEnum.get(30004)?.content}"
            )
            loader.adError = adError
            logWarn("${getSimpleName(loader)}___onAdLoadSuccess___暂无广告填充", loader.adLoad)
            // loadCallBack is called through ?., so a loader without a callback gets no notice.
            loader.loadCallBack?.invoke(Pair.create(false, loader))
        } else {
            logWarn("${getSimpleName(loader)}___onAdLoadSuccess", loadAd)
            // Old views are dropped, but adList is appended to, not cleared, so the loop renders
            // every ad in it, including any kept from an earlier fill. Nothing reports success
            // here; each render gets its own ValnoLixNativeExpressForwarder.
            loader.nativeAdViews.clear()
            loader.adList?.addAll(ad)
            // adList must be non-null here, because addAll above silently skips a null list but !!
            // throws.
            for (nativeAd in loader.adList!!) {
                nativeAd.render(
                    ValnoLixNativeExpressForwarder(
                        loader, loadAd, nativeAd
                    )
                )
            }
        }
    }

    override fun onAdLoadFail(error: AdError?) {
        logWarn(
            "${getSimpleName(loader)}___onAdLoadFail___code=" +
                    "${error?.code},msg=${error?.message}",
            loader.adLoad
        )
        // toString turns a missing code or message into the text "null".
        val adError = com.teltalor.sdk.loadAd.model.AdError(
            error?.code.toString(),
            error?.message.toString()
        )
        loader.adError = adError
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

}
