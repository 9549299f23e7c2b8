/*
 * Ends one suspended SDK initialisation. It adds the result to the manager's list, logs success or
 * the error code and message, and resumes the waiting coroutine with true only if isInitSuccess is
 * exactly true.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class MaiMengInitCallback(private val manager: CoroutineInitManager, private val continuation: CancellableContinuation<Boolean>) :
    OnInitCallback {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        val logBuilder = InitLogBuilder.createLogBuilder(manager,"initMaiMeng___")
        val logMsg = if (info.isInitSuccess == true) "onSuccess" else "code=${info.adError?.errorCode}" + "msg=${info.adError?.errorMsg}"
        LogUtil2.appendAndLog(logBuilder, logMsg)
        // Checking isActive stops a repeated call, or one after cancellation, from resuming the
        // continuation a second time.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true) { }
        }
    }
}
