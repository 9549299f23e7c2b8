/*
 * Completes one suspended SDK initialisation. It stores the result on the manager, logs either
 * success or the error code and message, and resumes the coroutine with true only when
 * isInitSuccess is exactly true.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class JiaTouInitCallback(private val manager: CoroutineInitManager, private val continuation: CancellableContinuation<Boolean>) :
    OnInitCallback {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        val logBuilder = InitLogBuilder.createLogBuilder(manager,"initJiaTou___")
        val logMsg = if (info.isInitSuccess == true) "onSuccess" else "code=${info.adError?.errorCode}" + "msg=${info.adError?.errorMsg}"
        LogUtil2.appendAndLog(logBuilder, logMsg)
        // The isActive check keeps a second call, or a cancelled wait, from being resumed again.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true) { }
        }
    }
}
