/*
 * Suspends until CSJ initialization resumes the continuation through CsjInitCallback; cancellation
 * is routed to CsjInitCancelHandler.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.CoroutineInitManager
import kotlinx.coroutines.suspendCancellableCoroutine

class InitCsjSyncCoroutine(private val manager: CoroutineInitManager) {
    suspend fun run(): Any = suspendCancellableCoroutine { continuation ->
        AdUtils.logDebug("${manager.TAG} initCsjSync start")
        var csjId = ""
        manager.appThirdData?.let {
            for (item in it) {
                // The first entry whose source code matches TYPE_CSJ_MEDIA wins; with no match, or
                // no third-party data, csjId stays empty.
                if (item.sdkSource?.code ?: "" == SdkEnum.TYPE_CSJ_MEDIA.code) {
                    csjId = item.thirdAppId?:""
                    break
                }
            }
        }
        manager.initUtils?.initCSJ(csjId, CsjInitCallback(manager, continuation))
        continuation.invokeOnCancellation(CsjInitCancelHandler(manager));
    }
}
