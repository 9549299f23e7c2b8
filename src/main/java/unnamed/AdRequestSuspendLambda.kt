/*
 * Uploads the ad-request body via serverConfig.remoteUpload and maps the reply: code 200 becomes a
 * SuccessResult with its data, any other code a FailureResult.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody

class AdRequestSuspendLambda(
    private val serverConfig: ServerConfig,
    private val version: String,
    private val body: AddRequestAdBody
) {
    suspend fun invoke(): RequestResult<Any?> {
        val result = serverConfig.remoteUpload.addRequestAdData(version, body)
        return if (result.code == 200) {
            SuccessResult(result.data)
        } else {
            FailureResult(Exception(result.message))
        }
    }
}
