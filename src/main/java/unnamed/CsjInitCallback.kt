/*
 * Bridges an SDK init callback into a suspended coroutine. It records the result on the manager,
 * refreshes the manager's init list, logs, then resumes the coroutine with true only when
 * isInitSuccess is exactly true.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class CsjInitCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(initAdInfoData: InitAdInfoData) {
        manager.appThirdEndData.add(initAdInfoData)
        manager.changeInitList()
        AdUtils.logDebug("${manager.TAG} initCsjSync callback: ${initAdInfoData.isInitSuccess}, ${initAdInfoData.sdkSource?.code}")
        val isSuccess = initAdInfoData.isInitSuccess == true
        // Skips a continuation that is no longer waiting; resuming an already resumed one would
        // throw.
        if (continuation.isActive) {
            continuation.resume(isSuccess) { _ -> }
        }
    }
}
