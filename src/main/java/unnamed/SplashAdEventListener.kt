/*
 * Forwards one splash ad's events to its BeiZiSplashLoader. A load failure stores an AdError with
 * the SDK code and a fixed message, then reports false. A load success reads the eCPM from the
 * loader's splash ad and reports true. Show, click and close events go to the splash listener.
 */
package unnamed

import android.util.Pair
import com.beizi.fusion.AdListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdDebugConfig.isShowPrice
import unnamed.AdUtils.logWarn

class SplashAdEventListener(
    private val loader: BeiZiSplashLoader,
    private val loadAd: LoadAd,
) : AdListener {

    /**
     * Ticks are only logged.
     */
    override fun onAdTick(l: Long) {
        logWarn("${loader.simpleName}___onAdTick___$l", loadAd)
    }

    override fun onAdClicked() {
        loader.getSplashListener()?.onClick()
    }

    override fun onAdClosed() {
        logWarn("${loader.simpleName}___onAdClosed", loadAd)
        loader.getSplashListener()?.onAdClose()
    }

    override fun onAdFailedToLoad(code: Int) {
        logWarn("${loader.simpleName}___onAdLoadFailure___code=$code", loadAd)
        loader.adError = AdError(
            code.toString(),
            ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.content
        )
        loader.loadCallBack?.let { loadCallBack ->
            loadCallBack.invoke(Pair.create(false, loader))
        }
    }

    override fun onAdLoaded() {
        // The eCPM comes from the loader's own mSplashAd, so it is 0 when that field is still null
        // at this point.
        loader.ecpm = loader.mSplashAd?.ecpm ?: 0
        logWarn("${loader.simpleName}___onAdLoaded${if(isShowPrice()) "___cpm=${loader.ecpm}___" else ""}", loadAd)
        loader.loadCallBack?.let { loadCallBack ->
            loadCallBack.invoke(Pair.create(true, loader))
        }
    }

    override fun onAdShown() {
        logWarn("${loader.simpleName}___onAdShown", loadAd)
        loader.getSplashListener()?.onShow()
    }
}
