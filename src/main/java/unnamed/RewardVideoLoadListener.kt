/*
 * Receives reward video load results for an AllianceRewardVideoLoader and turns each outcome into
 * one call of the loader's load callback. A failure stores an AdError on the loader and passes
 * false. A success stores the ad through the loader's companion, records its price and passes
 * true.
 */
package unnamed

import android.util.Pair
import com.seldenix.ssp.ad.api.reward.SARewardVideoAd
import com.seldenix.ssp.ad.api.reward.SARewardVideoAdLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardVideoLoadListener(
    private val loader: AllianceRewardVideoLoader,
    private val loadAd: LoadAd
) : SARewardVideoAdLoadListener {

    override fun onError(code: Int, message: String?) {
        AdUtils.logWarn("${loader.simpleName}___onError___code=$code,message=${message}", loadAd)
        // The run block only scopes the assignment; the numeric SDK code becomes the AdError code
        // string.
        loadAd.run {
            loader.adError = (
                AdError(
                    code.toString(),
                    message
                )
            )
        }
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    override fun onRewardVideoAdLoad(ad: SARewardVideoAd?) {
        // A null ad counts as a failure and uses the shared load-fail error code and text.
        if (ad == null) {
            AdUtils.logWarn("${loader.simpleName}___onRewardVideoAdLoad___广告加载失败", loadAd)
            loadAd.run {
                val error = ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR
                loader.adError = (
                    AdError(
                        error.code.toString(),
                        error.content
                    )
                )
            }
            loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
        } else {
            //广告加载成功
            AllianceRewardVideoLoader.setRewardVideoAd(loader, ad)
            // The price string is parsed as a double and truncated, so "12.7" gives 12; null or
            // unparsable text gives 0.
            loader.ecpm = ad.ecpm?.toDoubleOrNull()?.toInt() ?: 0
            // The price appears in the log only when debug price display is on.
            AdUtils.logWarn("${loader.simpleName}___onRewardVideoAdLoad${if (AdDebugConfig.isShowPrice()) "___cpm=${loader.ecpm}___" else ""}", loadAd)

            loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
        }

    }

    override fun onResourceLoad() {

    }
}
