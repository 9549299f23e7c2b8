/*
 * Handles the ad view init result. It records the InitAdInfoData on the manager, logs "onSuccess"
 * or the error code and message under the "initAdView___" prefix, and resumes the suspended
 * caller. The caller gets true only when isInitSuccess is exactly true.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

import kotlinx.coroutines.CancellableContinuation

class InitSuccessCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean?>
) : Function1<InitAdInfoData, Unit> {
    override fun invoke(info: InitAdInfoData) {

        manager.appThirdEndData.add(info)
        val logBuilder: StringBuilder = manager.createLogBuilder("initAdView___")

        val initSuccess: Boolean? = info.isInitSuccess
        LogUtil2.appendAndLog(
            logBuilder, if ((initSuccess != null) && initSuccess) "onSuccess" else "code=" + (info.adError
                ?.errorCode) + "msg=" + (info.adError?.errorMsg)
        )

        // Resumes only while the continuation is active, because a second resume or a resume after
        // cancellation would throw.
        if (continuation.isActive) continuation.resume(
            value = info.isInitSuccess == true,
            onCancellation = SilentThrowableHandler
        )
    }
}
