package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CoroutineInitManager.delayedInitFallback(
    anySuccess: Ref.BooleanRef
) {
    // Waits a fixed 3 seconds before checking whether any initialisation has reported.
    delay(3000L)
    // No SDK reported success and no init callback was delivered yet: report the failure on the main thread
    if (!anySuccess.element && !hasInitCallback) {
        withContext(Dispatchers.Main) {
            onSdkInitFailure()
        }
    }
}
