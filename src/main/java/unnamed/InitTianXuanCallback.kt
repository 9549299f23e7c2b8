/*
 * Takes an ad-platform init result, stores it in the manager's appThirdEndData, logs success or
 * the error code and message, then resumes the waiting coroutine with the success flag.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

internal class InitTianXuanCallback(private val coroutineInitManager:CoroutineInitManager,private val continuation: CancellableContinuation<Boolean>): (InitAdInfoData) -> Unit {

    override fun invoke(info: InitAdInfoData) {
        coroutineInitManager.appThirdEndData.add(info)
        val logBuilder = InitLogBuilder.createLogBuilder(coroutineInitManager,"initTianXuan___")
        LogUtil2.appendAndLog(logBuilder,
            if(info.isInitSuccess == true) "onSuccess" else "code="+info.adError?.errorCode+"msg="+ info.adError?.errorMsg
        )
        // Skips a cancelled or already completed continuation; a null success flag resumes as
        // false.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess?:false, onCancellation = {})
        }
    }
}
