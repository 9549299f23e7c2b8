/*
 * Finishes the suspended RuiShi SDK init. Each result is appended to the manager's appThirdEndData
 * and logged. The continuation then resumes with true only when isInitSuccess is true.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

class RuiShiInitResultCallback(private val manager: CoroutineInitManager, private val continuation: CancellableContinuation<Boolean>) : (InitAdInfoData) -> Unit {
    override fun invoke(info: InitAdInfoData) {
        manager.appThirdEndData.add(info)
        LogUtil2.appendAndLog(manager.createLogBuilder("initRuiShi___"), if (info.isInitSuccess == true) "onSuccess" else "code=" + info.adError?.errorCode + "msg=" + info.adError?.errorMsg)
        // Resuming only while active keeps a late or repeated callback from resuming twice.
        if (continuation.isActive == true) {
            continuation.resume(info.isInitSuccess == true, {})
        }
    }

}
