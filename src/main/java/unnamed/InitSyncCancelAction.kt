/*
 * Cancellation handler for a synchronous SDK init that only logs the manager's tag and the ad
 * info's SDK source code, or an empty key when there is none.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class InitSyncCancelAction(
    private val manager: CoroutineInitManager,
    private val adInfo: InitAdInfoData
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        LogUtil2.appendAndLog(
            StringBuilder().append(manager.TAG).append(" initSdkSync cancelled key="),
            adInfo.sdkSource?.code ?: ""
        )
    }
}
