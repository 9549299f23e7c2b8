/*
 * Handles the load result of a native express ad for a NativeExpressAdWrapper. An error reports
 * failure through the wrapper's loadCallBack; a loaded ad is stored with its eCPM, given an
 * interaction listener, then either rejected as self-render or rendered. This listener only
 * reports failure itself, never success.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd
import com.tuoxin.adsdk.lib.model.AdError
import com.tuoxin.adsdk.lib.provider.PtgAdNative

class NativeExpressLoadListener(val wrapper: NativeExpressAdWrapper, val loadAd: LoadAd) :
    PtgAdNative.NativeExpressAdListener {
    override fun onError(error: AdError?) {
        AdUtils.logWarn(
            "${wrapper?.simpleName}___onError___code=${error?.errorCode},message=${error?.message}",
            loadAd
        )
        wrapper?.loadCallBack?.invoke(Pair.create(false, wrapper))
    }

    override fun onNativeExpressAdLoad(ad: PtgNativeExpressAd?) {
        wrapper.ptgNativeExpressAd = ad
        //获取ecpm
        val ecpm = wrapper.ptgNativeExpressAd?.ecpm ?: 0
        // A missing ad or eCPM becomes 0 before the Int conversion.
        wrapper.ecpm = ecpm.toInt()
        AdUtils.logWarn("${wrapper.simpleName}___onNativeExpressAdLoad${if (AdDebugConfig.isShowPrice())"___cpm=" + wrapper.ecpm + "___" else "" }", loadAd)
        // Attached before render() so it is in place for any callbacks rendering triggers.
        wrapper.ptgNativeExpressAd?.setExpressInteractionListener(NativeExpressBannerListener(wrapper, loadAd))
        if (wrapper.ptgNativeExpressAd?.isSelfRender == true) {
            AdUtils.logWarn("${wrapper.simpleName}___不支持自渲染", loadAd)
            wrapper.loadCallBack?.invoke(Pair.create(false, wrapper))
        } else {
            wrapper.ptgNativeExpressAd?.render()
        }
    }
}
