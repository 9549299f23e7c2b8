/*
 * Turns Kuaishou interstitial load events into the loader's load callback. An error, or an empty
 * or null ad list, records an AdError on the loader and reports false. A non-empty list keeps the
 * first ad, copies its ecpm into the loader and reports true. The callback is read from the loader
 * each time and is skipped when it is null.
 */
package unnamed

import android.util.Pair
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn

class KsInterstitialLoadListener(
    private val loader: KsInterstitialLoader,
    private val loadAd: LoadAd,
) : KsLoadManager.InterstitialAdListener {
    override fun onError(code: Int, msg: String?) {
        logWarn(
            KsInterstitialLoader.getSimpleName(loader) + "___" + "onError__code=" + code + "__msg=" + msg,
            loadAd
        )
        // The error is stored before the callback fires so the receiver can read it from the
        // loader.
        loader.adError = (
            AdError(
                code.toString(),
                msg
            )
        )
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onInterstitialAdLoad(adInterstitialAds: List<KsInterstitialAd>?) {
        if (adInterstitialAds?.isNotEmpty() == true) {
            logWarn(
                KsInterstitialLoader.getSimpleName(loader) + "___" + "onInterstitialAdLoad" + (if (AdDebugConfig.isShowPrice()) "___cpm=" + "${KsInterstitialLoader.getKsFullScreenVideoAd(loader)?.ecpm
                    ?: 0}" + "___" else ""),
                loadAd
            )
            // Only the first ad of the list is kept and any others are dropped. Its ecpm, or 0
            // when the stored ad is null, becomes the loader's price.
            KsInterstitialLoader.setKsFullScreenVideoAd(loader, adInterstitialAds[0])
            loader.setEcpm(KsInterstitialLoader.getKsFullScreenVideoAd(loader)?.ecpm ?: 0)
            loader.loadCallBack?.invoke(
                Pair.create(
                    true,
                    loader
                )
            )
        } else {
            // No fill is reported with the code and content of the 30004 entry. If that entry is
            // missing, the code becomes the text null and the message ends in null.
            loader.adError = (
                AdError((
                            ErrorCodeEnum[30004]?.code).toString(),
                    "onInterstitialAdLoad___" + ErrorCodeEnum[30004]?.content
                )
            )

            logWarn(
                KsInterstitialLoader.getSimpleName(loader) + "___" + "onInterstitialAdLoad___暂无插屏广告填充",
                loadAd
            )
            loader.loadCallBack?.invoke(Pair.create(false, loader))
        }
    }

    override fun onRequestResult(adNumber: Int) {
        logWarn(
            KsInterstitialLoader.getSimpleName(loader) + "___" + "onRequestResult___" + adNumber,
            loadAd
        )
    }

}
