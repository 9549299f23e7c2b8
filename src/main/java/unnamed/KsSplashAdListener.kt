/*
 * Receives Kuaishou splash load results for a SplashAdLoader3. An error is stored as an AdError,
 * with the code turned into a string, and is reported through the loader's load callback as false.
 * A loaded ad is stored in the loader, its ecpm is copied into the loader, and the callback fires
 * with true. onRequestResult only logs.
 */
package unnamed

import android.util.Pair
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 快手开屏广告加载回调：实现 KsLoadManager.SplashScreenAdListener
 *
 * 监听快手 SDK 返回的开屏广告加载结果，将结果存储到 [SplashAdLoader3] 并回调。
 */
internal class KsSplashAdListener(
    private val splashLoader: SplashAdLoader3,
    private val loadAd: LoadAd
) : KsLoadManager.SplashScreenAdListener {

    override fun onError(errorCode: Int, errorMsg: String) {
        AdUtils.logWarn("${splashLoader.simpleName}___onError___code=$errorCode,message=$errorMsg", loadAd)
        splashLoader.adError = AdError(errorCode.toString(), errorMsg)
        splashLoader.getLoadCallBack()?.invoke(Pair.create(false, splashLoader))
    }

    override fun onRequestResult(result: Int) {
        AdUtils.logWarn("${splashLoader.simpleName}___onRequestResult___$result", loadAd)
    }

    override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
        AdUtils.logWarn("${splashLoader.simpleName}___onSplashScreenAdLoad${if (AdDebugConfig.isShowPrice()) "___cpm=${splashLoader.getKsSplashAd()?.ecpm ?: 0}___" else ""}", loadAd)
        splashLoader.setKsSplashAd(ad)
        // ecpm falls back to 0 when the stored ad is null.
        splashLoader.ecpm = splashLoader.getKsSplashAd()?.ecpm ?: 0
        splashLoader.getLoadCallBack()?.invoke(Pair.create(true, splashLoader))
    }
}
