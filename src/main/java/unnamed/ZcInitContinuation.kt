/*
 * Handles the ZC init result: it records the InitAdInfoData on the manager, logs success or the
 * error code and message under an initZC prefix, and resumes the waiting coroutine with whether
 * init succeeded.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

import kotlinx.coroutines.CancellableContinuation

class ZcInitContinuation(private val manager: CoroutineInitManager, private val continuation: CancellableContinuation<Boolean>) : Function1<InitAdInfoData, Unit> {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        val logBuilder = InitLogBuilder.createLogBuilder(manager, "initZC___")
        val msg = if (info.isInitSuccess == true) "onSuccess" else "code=" + info.adError?.errorCode + "msg=" + info.adError?.errorMsg
        LogUtil2.appendAndLog(logBuilder, msg)
        // Resuming twice would throw, so an already cancelled or completed continuation is
        // skipped.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true, IgnoreThrowableAction)
        }
    }
}
