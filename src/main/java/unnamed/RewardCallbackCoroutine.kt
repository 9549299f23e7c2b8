/*
 * Runs a RewardCallbackUploader for the body in a child coroutine of the receiver scope and
 * suspends until it finishes. await rethrows any failure.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.RewardCallbackBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.RewardCallbackCoroutine(body: RewardCallbackBody) {
    val deferred = async { RewardCallbackUploader(body)() }
    deferred.await()
}
