/*
 * Receives CSJ full-screen video load results for a CsjFullScreenVideoAdapter and reports them
 * through its loadCallBack: false on error, true once the ad loads. The ad is stored on the
 * adapter before the callback. Both cached callbacks do nothing, so success is signalled at load
 * time, not at caching.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class FullScreenVideoListener(private val adapter: CsjFullScreenVideoAdapter,
                                       private val loadAd: LoadAd) : TTAdNative.FullScreenVideoAdListener {
    override fun onError(code: Int, message: String?) {
        AdUtils.logWarn(adapter.getSimpleName() + "___onError___code=$code" + ",message=" + message, loadAd)
        // The numeric code is kept as a string, and the message may be null.
        adapter.adError = AdError(code.toString(), message)
        adapter.loadCallBack.invoke(Pair.create(false, adapter))

    }

    override fun onFullScreenVideoCached() {
    }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        AdUtils.logWarn(adapter.getSimpleName() + "___onFullScreenVideoAdLoad", loadAd)
        // The ad is stored first because the logging below reads it back through the adapter.
        adapter.setFullScreenVideoAd(ad)
        AdUtils.logWarn(adapter.getSimpleName() + "___onSplashLoadSuccess___bestEcpm=" + adapter.getFullScreenVideoAd()?.mediationManager?.bestEcpm?.ecpm, loadAd)
        adapter.getFullScreenVideoAd()?.mediationManager?.multiBiddingEcpm?.forEach { info ->
            AdUtils.logWarn(adapter.getSimpleName() + "___onSplashLoadSuccess___SDkName=" + info.sdkName, loadAd)
            AdUtils.logWarn(adapter.getSimpleName() + "___onSplashLoadSuccess___Ecpm=" + info.ecpm, loadAd)
        }
        // The eCPM entries above are only logged; nothing here depends on them.
        adapter.loadCallBack.invoke(Pair.create(true, adapter))
    }
}
