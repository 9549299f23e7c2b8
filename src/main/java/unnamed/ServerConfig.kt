package unnamed

internal class ServerConfig private constructor() {

    private val remote: AdApi = run {
        // isTest chooses between test and production hosts for both APIs.
        val host = if (AdDebugConfig.isTest) "http://203.0.113.1:18010" else "https://app.adsdk.example"
        AdApi.create(host)
    }

    /**
     * 用于数据上传
     */
    private val remoteUpLoade: AdApi = run {
        val host = if (AdDebugConfig.isTest) "http://203.0.113.2:50012" else "https://rp.adsdk.example"
        AdApi.create(host)
    }

    companion object {
        /**
         * SYNCHRONIZED lazy builds a single instance on first access, even under concurrent calls.
         */
        val get: ServerConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ClientProvider)
    }
}
