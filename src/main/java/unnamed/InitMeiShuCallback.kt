/*
 * Resumes a coroutine suspended on one SDK's initialization. Each result is added to
 * appThirdEndData and logged as success or as code and message, and the continuation receives true
 * only for an explicit isInitSuccess of true.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class InitMeiShuCallback(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        val errorLog = InitLogBuilder.createLogBuilder(manager, "initMeiShu___")
        // A null adError prints its code and message as "null".
        val logDetail = if (info.isInitSuccess == true) "onSuccess"
        else "code=" + info.adError?.errorCode + "msg=" + info.adError?.errorMsg
        LogUtil2.appendAndLog(errorLog, logDetail)
        // Resumes at most once; later or post-cancellation calls only record and log.
        if (continuation.isActive) {
            // The empty lambda means cancellation needs no cleanup here.
            continuation.resume(info.isInitSuccess == true) { _ -> }
        }
    }
}
