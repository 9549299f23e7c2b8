/*
 * Handles the BeiZi init result. It adds the InitAdInfoData to the manager, logs success or the
 * error code and message, and resumes the waiting coroutine. The result is true only when
 * isInitSuccess is true, so a null flag counts as failure.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

import kotlinx.coroutines.CancellableContinuation

class BeiZiInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean?>
) : Function1<InitAdInfoData, Unit> {
    override fun invoke(info: InitAdInfoData) {

        manager.appThirdEndData.add(info)
        val logBuilder = manager.createLogBuilder("initBeiZi___")

        val initSuccess = info.isInitSuccess
        LogUtil2.appendAndLog(
            logBuilder,
            if ((initSuccess != null) && initSuccess) "onSuccess" else "code=" + (info.adError?.errorCode) + "msg=" + (info.adError?.errorMsg)
        )

        // The isActive check avoids resuming a continuation that is already resumed or cancelled,
        // since resuming twice throws.
        if (continuation.isActive) continuation.resume(
            value = info.isInitSuccess == true,
            onCancellation = SilentThrowableHandlerAlt
        )
    }
}
