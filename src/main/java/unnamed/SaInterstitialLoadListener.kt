/*
 * Receives load results from the SA interstitial SDK and passes them to the adapter that started
 * the load. On success it stores the ad and its eCPM on the adapter before invoking the adapter's
 * load callback with true. On a null ad or an SDK error it sets adError first and then invokes the
 * callback with false, so adError can be read as soon as false arrives.
 */
package unnamed

import android.util.Pair
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAd
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SaInterstitialLoadListener(private val adapter: YouTInterstitialAdapter, private val loadAd: LoadAd):SAInterstitialAdLoadListener {
    override fun onInterstitialAdLoad(sAInterstitialAd: SAInterstitialAd?) {
        if (sAInterstitialAd != null) {
            adapter.mSAInterstitialAd=sAInterstitialAd
            // The ecpm string is parsed as a double and truncated, so "12.7" gives 12; a null or
            // unparsable value gives 0.
            adapter.ecpm = sAInterstitialAd.ecpm?.toDoubleOrNull()?.toInt()?:0
            AdUtils.logWarn("${adapter.simpleName}___onInterstitialAdLoad${if (AdDebugConfig.isShowPrice()) "___cpm=${adapter.ecpm}___" else ""}",loadAd)
           adapter.getLoadCallBack().invoke(Pair.create(true,adapter))
        } else {
            AdUtils.logWarn("${adapter.simpleName}___onInterstitialAdLoad___广告加载失败",loadAd)
            // A null ad with no SDK error is reported using the code and content of this enum
            // entry.
            ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.apply {
                adapter.adError=AdError(code.toString(),content)
            }
            adapter.getLoadCallBack().invoke(Pair.create(false,adapter))
        }
    }

    override fun onError(code: Int, message: String?) {
        AdUtils.logWarn("${adapter.simpleName}___onError___code=$code,message=$message",loadAd)
        adapter.adError=AdError(code.toString(),message)
        adapter.getLoadCallBack().invoke(Pair.create(false,adapter))
    }

    override fun onResourceLoad() {

    }

}
