/*
 * Handles the load result of an interstitial network for PtgInteractionAdapter. An error reports
 * false through the adapter's load callback and stores no AdError. A loaded ad is stored on the
 * adapter, its ecpm is copied, an InterstitialInteractionListener is attached for later events,
 * and true is reported.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.interf.PtgInteractionAd
import com.tuoxin.adsdk.lib.model.AdError
import com.tuoxin.adsdk.lib.provider.PtgAdNative

class InteractionAdListenerAdapter(private val adapter: PtgInteractionAdapter, private val loadAd: LoadAd) : PtgAdNative.InteractionExpressAdListener {
    override fun onError(error: AdError?) {
        AdUtils.logWarn("${adapter.simpleName}___onError___code=${error?.errorCode},message=${error?.message}",loadAd)
        adapter.getLoadCallBack()?.invoke(Pair.create(false, adapter))
    }

    /**
     * 广告加载成功,返回广告对象
     */
    override fun onInteractionAdLoad(ptgInteractionAd: PtgInteractionAd?) {
        adapter.ptgInteractionAd = ptgInteractionAd
        // A null ad or a null ecpm sets the ecpm to 0.
        adapter.setEcpm(adapter.ptgInteractionAd?.ecpm?.toInt()?: 0)

        AdUtils.logWarn("${adapter.simpleName}___onInteractionAdLoad${if (AdDebugConfig.isShowPrice()) "___cpm=${adapter.getEcpm()}___" else ""}",loadAd)
        // 绑定监听
        adapter.ptgInteractionAd?.setAdInteractionListener(InterstitialInteractionListener(adapter, loadAd))
        // The interaction listener is bound before success is reported, so it is already in place
        // when the caller acts on the callback.
        adapter.getLoadCallBack()?.invoke(Pair.create(true, adapter))
    }
}
