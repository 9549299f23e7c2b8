/*
 * Stores a third-party init result on the manager and logs either onSuccess or the error code and
 * message. It then resumes the suspended caller with whether init succeeded.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class JdInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        val logBuilder = InitLogBuilder.createLogBuilder(manager, "initJM___")
        val logContent = if (info.isInitSuccess == true) "onSuccess"
            else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
        LogUtil2.appendAndLog(logBuilder, logContent)
        // Resuming only while active skips a continuation that is already cancelled or resumed,
        // and a null isInitSuccess counts as failure.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true, IgnoreThrowableCallback)
        }
    }
}
