package unnamed

import com.teltalor.sdk.datasource.bean.RewardCallbackBody

internal suspend fun ServerConfig.rewardCallbackResult(
    version: String,
    body: RewardCallbackBody,
): Any {
    val response = remote.rewardCallback(version, body)
    // A failed response becomes a RequestFailure carrying the server's message; a successful one
    // wraps its data.
    return if (response.success) {
        RequestSuccess(response.data)
    } else {
        RequestFailure(Exception(response.message))
    }
}
