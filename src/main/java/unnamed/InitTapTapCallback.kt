/*
 * Completes the TapTap init step. The reported info is added to the manager's appThirdEndData, the
 * outcome is logged, and the suspended coroutine resumes with whether init succeeded.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class InitTapTapCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        val builder = InitLogBuilder.createLogBuilder(manager, "initTapTap___")
        LogUtil2.appendAndLog(
            builder,
            if (info.isInitSuccess == true) "onSuccess" else "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}"
        )
        // Resumes only while the continuation is active. Any isInitSuccess other than true,
        // including null, resumes with false.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess == true, IgnoreThrowableCallback)
        }
    }
}
