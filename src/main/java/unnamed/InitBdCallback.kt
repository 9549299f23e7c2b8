/*
 * Completes the wait for one SDK's initialization. It records the InitAdInfoData in the manager,
 * logs either success or the error code and message, then resumes the suspended coroutine with
 * true only when isInitSuccess is true.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class InitBdCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        // Recorded on every call, even when the coroutine is no longer waiting.
        manager.appThirdEndData.add(info)
        val errorLog = InitLogBuilder.createLogBuilder(manager, "initBD___")
        val logDetail = if (info.isInitSuccess == true) "onSuccess"
        else "code=" + info.adError?.errorCode + "msg=" + info.adError?.errorMsg
        LogUtil2.appendAndLog(errorLog, logDetail)
        // Skips resume after cancellation or an earlier resume, so repeated callbacks do not
        // throw.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true) { _ -> }
        }
    }
}
