/*
 * Fetches a position's configuration over the network, decrypts it into a PositionData and hands
 * it to the success callback. When the request fails, it falls back to a locally cached copy. Each
 * successful response is stored encrypted per position id together with the current time, so a
 * later failed call can reuse the last good payload. The fail callback runs only when the request
 * fails and no cached payload exists.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.utils.AesCbcEncryptor
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.Date

suspend fun loadPositionData(
    context: Context,
    positionId: String,
    loadSuccess: ((PositionData) -> Unit)?,
    loadFail: ((String) -> Unit)?,
    imei: String,
) {
    coroutineScope {
        // The request runs as a child of this coroutineScope, so the function suspends until it
        // finishes, and a thrown exception cancels the scope.
        val call = async {
            positionReportCoroutine(positionId, imei).invoke(this)
        }
        when (val positionData = call.await()) {
            is SuccessResult -> {
                val decryptToString = AesCbcEncryptor.getInstance()
                    .decrypt(positionData.data)
                AdUtils.logDebug("init___Network.getBaseUrl_onResponse___$decryptToString")
                val dsePosBean = Gson().fromJson(
                    AesCbcEncryptor.getInstance().decrypt(positionData.data),
                    PositionData::class.java
                )
                // The still-encrypted payload is cached rather than the decoded bean, and the
                // fallback branch below decrypts it the same way.
                LocalAdDataStore.getInstance(context)
                    .putString("posin_data_$positionId", positionData.data)
                    .apply()

                LocalAdDataStore.getInstance(context)
                    .putLong("cace_expire_$positionId", Date().time)
                    .apply()
                loadSuccess?.invoke(dsePosBean)
            }
            is FailureResult -> {
                val mString = LocalAdDataStore.getInstance(context)
                    .getString("posin_data_$positionId")
                // A null or empty cache entry means there was no earlier success, so only then is
                // the failure passed on.
                if (mString.isNullOrEmpty()) {
                    AdUtils.logDebug(positionData.exception.message.toString())
                    loadFail?.invoke(positionData.exception.message.toString())
                } else {
                    AdUtils.logDebug("Network.getBaseUrl_onError____${positionData.exception.message}")
                    val positionDataString = LocalAdDataStore.getInstance(context)
                        .getString("posin_data_$positionId")
                    AdUtils.logError(
                        "loadAd___本地缓存___${
                            AesCbcEncryptor.getInstance().decrypt(positionDataString!!)
                        }"
                    )
                    val dsePosBean = Gson().fromJson(
                        AesCbcEncryptor.getInstance().decrypt(positionDataString),
                        PositionData::class.java
                    )
                    loadSuccess?.invoke(dsePosBean)
                }
            }
        }
    }
}
