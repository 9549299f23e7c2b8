/*
 * Adapts an init callback to a waiting coroutine. The result is appended to the manager's
 * appThirdEndData and logged either as onSuccess or with its error code and message. The
 * continuation then resumes with the success flag if it is still active.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class DmInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(initAdInfoData: InitAdInfoData) {
        manager.appThirdEndData.add(initAdInfoData)
        LogUtil2.appendAndLog(
            InitLogBuilder.createLogBuilder(manager, "initDM___"),
            if (initAdInfoData.isInitSuccess == true) "onSuccess" else "code=${initAdInfoData.adError?.errorCode}msg=${initAdInfoData.adError?.errorMsg}"
        )
        if (continuation.isActive) {
            // A null isInitSuccess counts as failure.
            continuation.resume(initAdInfoData.isInitSuccess == true) { _ -> }
        }
    }
}
