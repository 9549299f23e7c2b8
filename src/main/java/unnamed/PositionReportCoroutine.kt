/*
 * Builds a suspend block that sends a "v1" position request, substituting a fixed value when imei
 * is null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun positionReportCoroutine(positionId: String, imei: String?): suspend CoroutineScope.() -> RequestResult<String> = {
    ServerConfig.instance.executePositionRequest(
        "v1",
        positionId,
        imei ?: "8df071e4923addcc"
    )
}
