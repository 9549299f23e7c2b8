/*
 * Passes the splash-ad load result to the FlSplashLoader. A non-null ad is stored with its ecpm
 * and reported as success through mLoadCallBack, while a null ad records a load-fail AdError and
 * reports failure. Both branches hand the callback the loader itself, so the receiver reads
 * mSpreadAd or adError from it.
 */
package unnamed

import android.util.Pair
import com.fl.saas.adx.base.interfaces.SpreadLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SpreadAdLoadListener(
    private val flSplashLoader: FlSplashLoader,
    private val loadAd: LoadAd
) : SpreadLoadListener {

    override fun onADLoaded(spreadAd: SpreadLoadListener.SpreadAd?) {
        if (spreadAd != null) {
            flSplashLoader.mSpreadAd = spreadAd
            flSplashLoader.ecpm = spreadAd.ecpm
            AdUtils.logWarn(flSplashLoader.simpleName + "___onADLoaded" + (if(AdDebugConfig.isShowPrice) "___cpm="+ flSplashLoader.ecpm+"___" else ""),loadAd)
            flSplashLoader.mLoadCallBack.invoke(Pair.create(true,flSplashLoader))
        } else {
            AdUtils.logWarn(flSplashLoader.simpleName + "___onADLoaded___广告请求失败",loadAd)
            flSplashLoader.adError = AdError(
                ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(),
                ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.content
            )
            flSplashLoader.mLoadCallBack.invoke(Pair.create(false,flSplashLoader))
        }
    }
}
