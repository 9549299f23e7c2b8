/*
 * Turns CSJ splash load callbacks into the result of a CsjSplashAd loader. Load success stores the
 * SDK's CSJSplashAd on the loader and then invokes mLoadCallBack with true. Load failure records
 * adError and invokes it with false. Render success and render failure are only logged and never
 * reach the callback.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn

class CsjSplashListener(private val csjSplashAd: CsjSplashAd, private val loadAd: LoadAd) :
    TTAdNative.CSJSplashAdListener {
    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
        logWarn("${CsjSplashAd.getSimpleName(csjSplashAd)}___onSplashLoadSuccess", loadAd)
        // The ad is stored before the callback so the receiver of the true result can find it on
        // the loader.
        CsjSplashAd.setCsjSplashAd(csjSplashAd, ad)
        csjSplashAd.mLoadCallBack.invoke(Pair.create(true, csjSplashAd))
    }

    override fun onSplashLoadFail(error: CSJAdError?) {
        logWarn(
            "${CsjSplashAd.getSimpleName(csjSplashAd)}___onSplashLoadFail___code=${error?.code},message=${error?.msg}",
            loadAd
        )
        // A null error gives the code text "null" and a null message.
        csjSplashAd.adError = AdError(error?.code.toString(), error?.msg)
        csjSplashAd.mLoadCallBack.invoke(Pair.create(false, csjSplashAd))
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
        logWarn("${CsjSplashAd.getSimpleName(csjSplashAd)}___onSplashRenderSuccess", loadAd)

    }

    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
        logWarn(
            "${CsjSplashAd.getSimpleName(csjSplashAd)}___onSplashRenderFail___code=${error?.code},message=${error?.msg}",
            loadAd
        )
    }

}
