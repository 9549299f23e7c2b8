package unnamed

/**
 * 挂起任务：取得 [AdHttp] 单例，以 "v1" 和 appId 发起请求并返回结果。
 */
internal class ConfigFetchCoroutine(private val appId: Long) {

    /**
     * Requests with version "v1" and the appId, and returns the result untyped.
     */
    suspend operator fun invoke(): Any? {
        val adHttp = AdHttp.instanceDelegate.value as AdHttp
        val version = "v1"
        val request = unnamed.InitRequestSuspend(version, appId)
        return SuspendHelper.runSuspend(request)
    }
}
