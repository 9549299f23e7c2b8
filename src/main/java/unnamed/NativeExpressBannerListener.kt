/*
 * Forwards a native-express ad's interaction events to the wrapper's banner listener, logging each
 * one with the ad config. A render failure is reported as a show failure. A render success stores
 * the rendered view with its price and then reports a successful load through the wrapper's load
 * callback.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd
import com.tuoxin.adsdk.lib.model.AdError

class NativeExpressBannerListener(
    private val wrapper: NativeExpressAdWrapper,
    private val loadAd: LoadAd
) : PtgNativeExpressAd.AdInteractionListener {
    override fun onAdClicked() {
        AdUtils.logWarn("${wrapper.simpleName}___onAdClicked",loadAd)
        wrapper.getBannerListener()?.onClick()
    }

    override fun onAdDismiss() {
        AdUtils.logWarn("${wrapper.simpleName}___onAdDismiss",loadAd)
        wrapper.getBannerListener()?.onAdClose()
    }

    override fun onAdShow() {
        AdUtils.logWarn("${wrapper.simpleName}___onAdShow",loadAd)
        wrapper.getBannerListener()?.onShow()
    }

    override fun onRenderFail(error: AdError?) {
        AdUtils.logWarn("${wrapper.simpleName}___onRenderError___code=${error?.errorCode},message=${error?.message}",loadAd)
        wrapper.getBannerListener()?.onShowFail("广告渲染失败:code=${error?.errorCode},message=${error?.message}")
    }

    override fun onRenderSuccess(view: View?) {
        AdUtils.logWarn("${wrapper.simpleName}___onRenderSuccess",loadAd)
        val adView: View? = wrapper.ptgNativeExpressAd?.getExpressAdView()
        // Clearing first keeps exactly one entry, so a repeated render replaces the earlier view
        // instead of adding a second one.
        wrapper.nativeAdViews.clear()
        // The price falls back to 0 when the ad or its ecpm is null.
        wrapper.nativeAdViews.add(NativeAdView(adView,wrapper.ptgNativeExpressAd?.getEcpm()?.toInt() ?: 0))
        wrapper.loadCallBack?.invoke(Pair.create(true,wrapper))
    }
}
