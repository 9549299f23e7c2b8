package unnamed

import com.teltalor.sdk.datasource.bean.PositionBody

/**
 * Fetches a position's config from the config host; a response that is not a success, or a
 * failed call, gives PositionFailureResult.
 */
class PositionManager private constructor() {

    suspend fun executePositionRequest(version: String, positionId: String, imei: String): Any =
        SuspendHelper.runSuspend {
            val response = ServerConfig.get.remote.getPositionConfig(version, PositionBody(positionId, imei))
            if (response.success && response.data is String) PositionSuccessResult(response.data)
            else PositionFailureResult(Exception(response.message))
        }

    companion object {
        val instance: PositionManager by lazy { PositionManager() }
    }
}
