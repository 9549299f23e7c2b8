/*
 * Handles one init result for this platform: it appends the result to the manager's
 * appThirdEndData, logs either success or the error code and message, and resumes the suspended
 * caller with the success flag.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

internal class InitTopOnCallback(private val coroutineInitManager:CoroutineInitManager, private val continuation: CancellableContinuation<Boolean>): (InitAdInfoData) -> Unit {

    override fun invoke(info: InitAdInfoData) {
        coroutineInitManager.appThirdEndData.add(info)
        val logBuilder = InitLogBuilder.createLogBuilder(coroutineInitManager,"initTopOn___")
        LogUtil2.appendAndLog(logBuilder,
            if(info.isInitSuccess == true) "onSuccess" else "code="+info.adError?.errorCode+"msg="+ info.adError?.errorMsg
        )
        // Resuming only while active means a cancelled or already resumed wait is left alone; a
        // null flag becomes false.
        if (continuation.isActive) {
            continuation.resume(info.isInitSuccess?:false, onCancellation = {})
        }
    }
}
