package unnamed

import com.teltalor.sdk.datasource.bean.RewardCallbackBody

internal suspend fun ServerConfig.rewardCallbackResult(
    version: String,
    body: RewardCallbackBody,
): RequestResult<Any?> {
    val response = remote.rewardCallback(version, body)
    // A failed response becomes a FailureResult carrying the server's message; a successful one
    // wraps its data.
    return if (response.success) {
        SuccessResult(response.data)
    } else {
        FailureResult(Exception(response.message))
    }
}
