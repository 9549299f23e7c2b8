/*
 * Runs addRequestAdSuspendLambda on the body inside scope.async and awaits it. submit therefore
 * suspends until the call finishes and rethrows any failure.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SubmitAdBodyCoroutine(
    private val body: AddRequestAdBody
) {
    suspend fun submit(scope: CoroutineScope): kotlin.Unit {
        val deferred = scope.async {
            addRequestAdSuspendLambda(body)
        }
        deferred.await()
        return kotlin.Unit
    }
}
