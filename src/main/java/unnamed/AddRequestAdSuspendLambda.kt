/*
 * Runs AdRequestSuspendLambda with the shared ServerConfig, version "v1" and the body, inside
 * SuspendHelper.runSuspend.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody

internal suspend fun addRequestAdSuspendLambda(data: AddRequestAdBody): RequestResult<Any?> {
    return ServerConfig.instance.run {
        SuspendHelper.runSuspend {
            AdRequestSuspendLambda(this, "v1", data).invoke()
        }
    }
}
