/*
 * Handles the KS init result: it records the InitAdInfoData on the manager, logs success or the
 * error code and message under an initKS prefix, and resumes the waiting coroutine with whether
 * init succeeded.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

import kotlinx.coroutines.CancellableContinuation

class KsInitContinuation(private val manager: CoroutineInitManager, private val continuation: CancellableContinuation<Boolean>) : Function1<InitAdInfoData, Unit> {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        val logBuilder = InitLogBuilder.createLogBuilder(manager, "initKS___")
        val msg = if (info.isInitSuccess == true) "onSuccess" else "code=" + info.adError?.errorCode + "msg=" + info.adError?.errorMsg
        LogUtil2.appendAndLog(logBuilder, msg)
        // A continuation may be resumed only once, so the isActive check skips the resume after
        // cancellation or an earlier result.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true, ThrowableIgnoringLambda.INSTANCE)
        }
    }
}
