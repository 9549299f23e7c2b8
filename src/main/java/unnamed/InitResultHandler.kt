/*
 * Completes a suspended HX initialisation. Each result is appended to manager.appThirdEndData and
 * logged as success or as an error code and message. The continuation is then resumed with true
 * only when isInitSuccess is true.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class InitResultHandler(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {

    override fun invoke(data: InitAdInfoData) {
        manager.appThirdEndData.add(data)

        LogUtil2.appendAndLog(
            InitLogBuilder.createLogBuilder(
                manager,
                "initHX___",
            ),
            if (data.isInitSuccess == true)
                "onSuccess"
            else
                "code=${data.adError?.errorCode}msg=${data.adError?.errorMsg}"
        )

        // 安全恢复协程（确保只恢复一次）
        if (continuation.isActive) {
            // Because of the isActive check, a later invocation, or one after cancellation, only
            // records and logs the data.
            continuation.resume(data.isInitSuccess == true,
                IgnoreErrorLambda
            )
        }
    }
}
