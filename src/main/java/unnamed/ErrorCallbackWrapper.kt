/*
 * Turns a plain string error callback into one that reports an AdError with a fixed load-failure
 * code and the given message, and drops the message when no callback is set.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError

class ErrorCallbackWrapper(private val callBackErrorMsg: ((AdError) -> Unit)?) : (String) -> Unit {
    override fun invoke(msg: String) {
        callBackErrorMsg?.invoke(AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), msg))
    }
}
