/*
 * Receives Meishu draw-ad callbacks for a DrawAdLoader. A load failure becomes this SDK's AdError
 * and is reported to mLoadCallBack as false, while onAdFail goes to the loader's draw listener as
 * a show failure instead. Success is signalled only at render time. onLoadSuccess just logs, and
 * onRenderSuccess stores the ad, attaches the interaction and video forwarders, records its view
 * and then reports true.
 */
package unnamed

import android.util.Pair
import com.meishu.sdk.core.ad.draw.DrawAdLoadListener
import com.meishu.sdk.core.ad.draw.IDrawAd
import com.meishu.sdk.core.utils.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * 美数 Draw 广告加载回调：实现 DrawAdLoadListener
 *
 * 监听美数 SDK Draw 广告加载回调，将结果转交给 [DrawAdLoader] 和外层监听器。
 */
internal class MeishuDrawAdListener(
    private val adLoader: DrawAdLoader,
    private val loadAd: LoadAd
) : DrawAdLoadListener {

    override fun onAdFail(ad: IDrawAd?, error: AdError?, errorMsg: Int) {
        AdUtils.logWarn(
            "${adLoader.simpleName}___onAdFail___code=${error?.code},msg=${error?.message}",
            loadAd
        )
        adLoader.getDrawListener()?.onShowFail("${adLoader.simpleName}___onAdFail___code=${error?.code},msg=${error?.message}")
    }

    override fun onLoadFail(error: AdError?) {
        AdUtils.logWarn("${adLoader.simpleName}___onLoadFail___code=${error?.code},msg=${error?.message}", loadAd)
        // When error is null, the code becomes the text "null" through Kotlin's nullable toString.
        adLoader.adError = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.message)
        adLoader.mLoadCallBack.invoke(Pair.create(false, adLoader))
    }

    override fun onLoadSuccess(ad: IDrawAd?) {
        AdUtils.logWarn("${adLoader.simpleName}___onLoadSuccess", loadAd)
    }

    override fun onRenderSuccess(drawAd: IDrawAd?) {
        adLoader.mDrawAd = drawAd
        drawAd?.setInteractionListener(DrawInteractionForwarder(adLoader, loadAd))
        drawAd?.setOnDrawVideoListener(DrawVideoForwarder(adLoader, loadAd))
        // A view is added only when the ad has one, priced from its data or 0. The callback still
        // fires with true when nothing was added, and the logged count is the size of the whole
        // list, not just this render.
        if (drawAd?.getAdView() != null) {
            adLoader.nativeAdViews.add(
                NativeAdView(
                    drawAd.getAdView(),
                    drawAd.getData()?.price ?: 0
                )
            )
        }
        AdUtils.logWarn("${adLoader.simpleName}___onRenderSuccess___count=${adLoader.nativeAdViews.size}", loadAd)
        adLoader.mLoadCallBack.invoke(Pair.create(true, adLoader))
    }
}
