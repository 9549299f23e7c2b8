/*
 * Receives one SDK's init result, adds it to the manager's appThirdEndData and logs either success
 * or the error code and message. It then resumes the waiting coroutine with whether init
 * succeeded, and a null isInitSuccess counts as failure.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class InitResultCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)

        LogUtil2.appendAndLog(InitLogBuilder.createLogBuilder(manager,"initFunLink___"),
                if (info.isInitSuccess==true) "onSuccess"
                else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
            )

        // 协程状态安全检查
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true) { }
        }
    }
}
