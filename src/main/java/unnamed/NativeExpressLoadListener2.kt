/*
 * Handles the CSJ native-express load result for a CsjFeedAdLoader. A load error is reported as
 * false through the loader's load callback; otherwise listeners are bound to each returned ad and
 * the ad is rendered. The loader's ad and view lists are cleared on every load callback before
 * filling, so a null or empty result leaves them empty and is reported as no fill with error code
 * 30004.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class NativeExpressLoadListener2(private val loader: CsjFeedAdLoader,
                                          private val loadAd: LoadAd
) :
    TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String?) {
        AdUtils.logWarn(loader.simpleName + "___onError___code=" + code + ",message=" + message, loadAd)
        loader.adError = AdError(code.toString(), message)
        loader.mLoadCallBack.invoke(
            Pair.create(
                false, loader
            )
        )
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
        AdUtils.logWarn(loader.simpleName + "___onNativeExpressAdLoad___adCount=" + ads?.size, loadAd)
        loader.adNativeList.clear()
        loader.nativeAdViews.clear()
        if (ads != null) {
            loader.adNativeList.addAll(ads)
        }
        if (loader.adNativeList.isNullOrEmpty()) {
            val errorCodeEnum = ErrorCodeEnum.get(30004)
            loader.adError = AdError(
                errorCodeEnum?.code.toString(), "onFeedloadFail___" + ErrorCodeEnum.get(30004)?.content
            )
            AdUtils.logWarn(loader.simpleName + "___onNativeExpressAdLoad___暂无广告填充", loadAd)
            loader.mLoadCallBack.invoke(Pair.create(false, loader))
        } else {
            // Listeners are bound before render() is called on each ad, and this method itself
            // never reports success to the load callback.
            for (ttNativeExpressAd in loader.adNativeList) {
                loader.bindNativeExpressListeners(ttNativeExpressAd)
                ttNativeExpressAd?.render()
            }
        }
    }
}
