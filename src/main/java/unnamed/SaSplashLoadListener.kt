/*
 * Receives Seldenix splash load results for a SplashAdapter and reports each one through its
 * non-null loadCallBack as a Pair of success flag and adapter. A non-null ad is stored in
 * mSASplashAd and priced before the true result. An SDK error, a timeout or a null ad sets adError
 * first, so the receiver of a false result can read the cause. onResourceLoad does nothing.
 */
package unnamed

import android.util.Pair
import com.seldenix.ssp.ad.api.splash.SASplashAd
import com.seldenix.ssp.ad.api.splash.SASplashAdLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn

class SaSplashLoadListener(
    private val splashAdapter: SplashAdapter,
    private val loadAd: LoadAd
) : SASplashAdLoadListener {
    override fun onError(code: Int, message: String?) {
        logWarn(splashAdapter.simpleName + "___onError___code=" + code + ",message=" + message, loadAd)
        splashAdapter.adError = AdError(code.toString(), message)
        splashAdapter.loadCallBack.invoke(Pair.create(false, splashAdapter))
    }

    override fun onResourceLoad() {
    }

    override fun onSplashAdLoad(p0: SASplashAd?) {
        if (p0!=null){
            splashAdapter.mSASplashAd=p0
            // A null ecpm counts as 0. A fractional value, such as "12.5", is truncated to an
            // integer; a value that is not a number counts as 0.
            splashAdapter.ecpm=(p0.ecpm?:"0").toDoubleOrNull()?.toInt()?:0
            logWarn(
                splashAdapter.simpleName + "___onSplashAdLoad" + if(AdDebugConfig.isShowPrice()) "___cpm="+splashAdapter.ecpm+"___" else "",
                loadAd
            )
            splashAdapter.loadCallBack.invoke(Pair.create(true, splashAdapter))
        }else{
            //某些情况广告为null
            logWarn(splashAdapter.simpleName + "___onSplashAdLoad___广告加载失败", loadAd)
            // A null ad is reported as a load failure with the generic load-failure code from
            // ErrorCodeEnum.
            splashAdapter.adError = AdError(
                ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(),
                ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.content
            )
            splashAdapter.loadCallBack.invoke(Pair.create(false, splashAdapter))
        }
    }

    override fun onTimeOut() {
        logWarn(splashAdapter.simpleName + "___onTimeOut", loadAd)
        // A timeout carries the timeout code from ErrorCodeEnum, while onError keeps the SDK's own
        // numeric code as a string.
        splashAdapter.adError = AdError(
            ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.code.toString(),
            ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.content
        )
        splashAdapter.loadCallBack.invoke(Pair.create(false, splashAdapter))
    }
}
