package unnamed

/**
 * 挂起任务：取得 [ServerConfig] 单例，以 "v1" 和 appId 发起请求并返回结果。
 */
internal class ConfigFetchCoroutine(private val appId: Long) {

    /**
     * Requests with version "v1" and the appId, and returns the result.
     */
    suspend operator fun invoke(): RequestResult<String> {
        val adHttp = ServerConfig.instance
        val version = "v1"
        val request: suspend () -> RequestResult<String> = { adHttp.initRequest(version, appId) }
        return SuspendHelper.runSuspend(request)
    }
}
