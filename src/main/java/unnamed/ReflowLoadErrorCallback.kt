/*
 * Logs the code and message of a failed load as a warning, and a null error logs null fields.
 */
package unnamed

import com.teltalor.sdk.loadAd.model.AdError

object ReflowLoadErrorCallback : Function1<Any?, Unit>{
    override fun invoke(p1: Any?) {
        val adError = p1 as AdError?
        AdUtils.logWarn("reflowCallBack_loadError:code=${adError?.errorCode}," +
                "msg=${adError?.errorMsg}", null)
    }
}
