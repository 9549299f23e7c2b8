/*
 * Loads the app's init config for appId and hands it to loadSuccess as a parsed AppInItData. It
 * suspends on ConfigFetchCoroutine, decrypts the returned payload with AesCbcEncryptor and parses
 * the JSON with Gson. On success it caches the still-encrypted payload, the cache expiry and the
 * fetch time in LocalAdDataStore. On failure it replays the cached payload through the same
 * decrypt-and-parse path, and calls loadFail only when no cached payload exists.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.AppInItData
import com.teltalor.sdk.utils.AesCbcEncryptor
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun loadAppInitData(
    context: Context,
    appId: Long,
    loadSuccess: ((AppInItData) -> Unit)?,
    loadFail: ((String) -> Unit)?
): Unit = coroutineScope {
    // The result is awaited at once, so the call suspends until the fetch coroutine finishes.
    val result = async { ConfigFetchCoroutine(appId)() }.await()
    when (result) {
        is SuccessResult<String> -> {
            AdUtils.logError("init___Network.getBaseUrl_onResponse___" + AesCbcEncryptor.getInstance()
                .decrypt(result.data))
            val appInitData =
                Gson().fromJson(
                    AesCbcEncryptor.getInstance().decrypt(result.data),
                    AppInItData::class.java
                )
            // The stored value is the encrypted payload, so the fallback branch has to decrypt it
            // again.
            LocalAdDataStore.getInstance(context).putString("init_data", result.data).apply()
            // When the config has no cacheExpire, 15 is stored.
            LocalAdDataStore.getInstance(context).putCacheExpire(appInitData.cacheExpire ?: 15)
                .apply()
            // Saves the fetch time in epoch milliseconds under a key that ends in the appId, so
            // each app has its own timestamp.
            LocalAdDataStore.getInstance(context)
                .putLong("cace_expire_${appId}", Date().time).apply()
            loadSuccess?.invoke(appInitData!!)
        }
        is FailureResult -> {
            val localInitData = LocalAdDataStore.getInstance(context).getString("init_data")
            // A null or empty cache counts as no cache and goes to loadFail.
            if (localInitData?.isNotEmpty() == true) {
                AdUtils.logDebug("Network.getBaseUrl_onError____" + result.exception.message)
                val cachedInitData = LocalAdDataStore.getInstance(context).getString("init_data")
                AdUtils.logError(
                    "init___本地缓存___" + AesCbcEncryptor.getInstance().decrypt(cachedInitData!!)
                )
                val appInitData =
                    Gson().fromJson(
                        AesCbcEncryptor.getInstance().decrypt(cachedInitData),
                        AppInItData::class.java
                    )
                loadSuccess?.invoke(appInitData!!)
            } else {
                AdUtils.logDebug(result.exception.message.toString())
                // A null exception message arrives as the text "null", because toString on a null
                // String? returns that string.
                loadFail?.invoke(result.exception.message.toString())
            }
        }
    }
}
