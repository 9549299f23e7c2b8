/*
 * Requests init config for the app id, wrapping data as success or the message as failure.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.InItBody

suspend fun ServerConfig.initRequest(version: String, appId: Long) = run {
    remote.initConfig(
        version,
        InItBody(appId)
    ).run { if (success) SuccessResult(data as String) else FailureResult(Exception(message)) }
}
