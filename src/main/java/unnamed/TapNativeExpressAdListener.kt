/*
 * Feeds a native-express banner load result into CsjBannerLoader. The first ad of a non-empty list
 * is stored and reported as success via mLoadCallBack, while a null or empty list, or an SDK
 * error, sets adError and reports failure.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class TapNativeExpressAdListener(
    private val csjBannerLoader: CsjBannerLoader,
    private val loadAd: LoadAd
) : TTAdNative.NativeExpressAdListener
    {
    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        // Only the first ad is kept; any further ads in the list are ignored.
        if (ads != null && ads.size > 0) {
            csjBannerLoader.mTTNativeExpressAd = ads?.get(0)
            AdUtils.logWarn(csjBannerLoader.simpleName + "___onNativeExpressAdLoad",loadAd)
            csjBannerLoader.mLoadCallBack?.invoke(Pair.create(true,csjBannerLoader))
        } else {
            csjBannerLoader.adError = AdError("","onBannerLoadFail___暂无广告填充")
            AdUtils.logWarn(csjBannerLoader.simpleName + "___onNativeExpressAdLoad___暂无广告填充",loadAd)
            csjBannerLoader.mLoadCallBack?.invoke(Pair.create(false,csjBannerLoader))
        }
    }

    // The numeric SDK code is kept as a string in AdError next to the message, and the loader
    // itself is passed back so the receiver can read it.
    override fun onError(code: Int, msg: String?) {
        AdUtils.logWarn(csjBannerLoader.simpleName +"___onError__code=${code}__msg=$msg",loadAd)
        csjBannerLoader.adError = AdError(code.toString(),msg)
        csjBannerLoader.mLoadCallBack?.invoke(Pair.create(false,csjBannerLoader))
    }
}
