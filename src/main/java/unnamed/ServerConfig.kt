/*
 * Builds two AdApi clients, one for configuration and one for data upload. Each client uses a host
 * from the app manifest meta-data when one is set, otherwise a built-in test or production host
 * chosen by AdDebugConfig.isTest. Requests run through SuspendHelper.runSuspend and yield a
 * RequestResult. One shared instance is created lazily under synchronization, with ClientProvider
 * as the initializer.
 */
package unnamed

import android.content.pm.PackageManager
import com.teltalor.sdk.datasource.bean.InitDeviceBody
import com.teltalor.sdk.datasource.bean.PositionBody
import com.teltalor.sdk.initsdk.init.TosinSDK

class ServerConfig internal constructor() {

    /**
     * The host is fixed when the instance is built, so changing isTest later does not affect it.
     */
    internal val remote: AdApi = run {
        val host = if (AdDebugConfig.isTest) "http://203.0.113.1:18010" else "https://app.adsdk.example"
        AdApi.create(hostSetting("com.teltalor.sdk.configHost") ?: host)
    }

    /**
     * 用于数据上传
     */
    internal val remoteUpload: AdApi = run {
        val host = if (AdDebugConfig.isTest) "http://203.0.113.2:50012" else "https://rp.adsdk.example"
        AdApi.create(hostSetting("com.teltalor.sdk.uploadHost") ?: host)
    }

    /**
     * A host set in the app's manifest meta-data (read as the SDK reads its version) replaces the
     * built-in one.
     */
    private fun hostSetting(key: String): String? = try {
        // A null context, missing meta-data or a missing key yields null, as does any exception,
        // and the built-in host is then used.
        TosinSDK.instance.mContext?.let {
            it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA).metaData?.getString(key)
        }
    } catch (e: Exception) {
        null
    }

    suspend fun executePositionRequest(version: String, positionId: String, imei: String): RequestResult<String> =
        SuspendHelper.runSuspend {
            // A response with success false becomes a FailureResult carrying its message; on
            // success, data is cast to String.
            remote.getPositionConfig(version, PositionBody(positionId, imei))
                .run { if (success) SuccessResult(data as String) else FailureResult(Exception(message)) }
        }

    suspend fun suspendSavedCallSdkInit(version: String, data: InitDeviceBody): RequestResult<Any?> =
        SuspendHelper.runSuspend { deviceInitSuspendLambda(this, version, data) }

    companion object {
        val instance: ServerConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ClientProvider)
    }
}
