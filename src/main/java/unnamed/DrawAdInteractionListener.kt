/*
 * Forwards draw-ad SDK events to an AllianceDrawAd loader. Clicks and shows go to the loader's
 * draw listener. The render results finish the load: failure stores an AdError and reports false,
 * while success saves the view, adds a priced NativeAdView and reports true. The load callback
 * therefore fires only once rendering has ended.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.seldenix.ssp.ad.api.draw.SADrawAdInteractionListener
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class DrawAdInteractionListener(
    private val loader: AllianceDrawAd,
    private val loadAd: LoadAd
) : SADrawAdInteractionListener {

    override fun onAdClick() {
        AdUtils.logWarn("${loader.simpleName}___onAdClick", loadAd)
        loader.getDrawListener()?.onClick()
    }

    override fun onAdShow() {
        AdUtils.logWarn("${loader.simpleName}___onAdShow", loadAd)
        loader.getDrawListener()?.onShow()
    }

    override fun onRenderFail(code: Int, msg: String?) {
        AdUtils.logWarn("${loader.simpleName}___onRenderFail___code=$code,message=$msg", loadAd)
        loader.adError = AdError(code.toString(), msg)
        loader.loadCallBack.invoke(Pair.create(false, loader))
    }

    override fun onRenderSuccess(view: View?) {
        AdUtils.logWarn("${loader.simpleName}___onRenderSuccess", loadAd)
        loader.mDrawAdView = view
        loader.nativeAdViews.add(
            NativeAdView(
                loader.mDrawAdView,
                (loader.mSaDrawAd?.ecpm ?: "0").toDoubleOrNull()?.toInt() ?: 0
            )
        )
        loader.loadCallBack.invoke(Pair.create(true, loader))
    }
}
